package il;

import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;

/**
 * Registers the zone rules providers found by the service loader.
 */
public final class k_2 extends l_2 {
    @Override
    public final void a() {
        ServiceLoader<d_2> loader =
                ServiceLoader.load(d_2.class,
                        d_2.class.getClassLoader());
        for (d_2 provider : loader) {
            try {
                d_2.c(provider);
            } catch (ServiceConfigurationError ex) {
                // A blocked provider is skipped so the rest still load; other configuration errors
                // propagate.
                if (ex.getCause() instanceof SecurityException) {
                    continue;  // ignore the security exception, try the next provider
                }
                throw ex;
            }
        }
    }
}
