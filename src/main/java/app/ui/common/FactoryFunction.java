/*
 * Supplies no-argument factories as shared singleton lambdas, and each one's index chooses what
 * invoke() returns: a view-model factory, theme colors, typography, a loading spinner dialog, or a
 * trailers result. Indexes 3 and 4 both create a new LoadingSpinnerDialog on each call, and 5 to 7
 * delegate to getTrailers.
 */
package app.ui.common;

import kotlin.jvm.functions.Function0;
import okhttp3.Headers;
import kotlin.jvm.internal.Lambda;
import app.theme.AppColors;
import app.theme.AppTypography;
import app.ui.loading.LoadingSpinnerDialog;

public final class FactoryFunction extends Lambda implements Function0 {
    public static final FactoryFunction INSTANCE_0 = new FactoryFunction(0);
    public static final FactoryFunction INSTANCE_1 = new FactoryFunction(1);
    public static final FactoryFunction INSTANCE_2 = new FactoryFunction(2);
    public static final FactoryFunction INSTANCE_3 = new FactoryFunction(3);
    public static final FactoryFunction INSTANCE_4 = new FactoryFunction(4);
    public static final FactoryFunction INSTANCE_5 = new FactoryFunction(5);
    public static final FactoryFunction INSTANCE_6 = new FactoryFunction(6);
    public static final FactoryFunction INSTANCE_7 = new FactoryFunction(7);
    /**
     * Fixed at construction; any value above 7 behaves like 7.
     */
    public final int index;

    public FactoryFunction(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Every branch builds or fetches its result on each call; nothing is cached in this class.
        switch (index) {
            case 0:
                return ViewModelFactories.createViewModelFactory();
            case 1:
                return new AppColors();
            case 2:
                return new AppTypography();
            case 3:
                return new LoadingSpinnerDialog();
            case 4:
                return new LoadingSpinnerDialog();
            case 5:
                return getTrailers();
            case 6:
                return getTrailers();
            default:
                return getTrailers();
        }
    }

    /**
     * Index 5 yields an empty Headers, while 6, 7 and any other index throw IllegalStateException,
     * so invoking INSTANCE_6 or INSTANCE_7 fails every time.
     */
    public final Headers getTrailers() {
        switch (index) {
            case 5:
                return Headers.of();
            case 6:
                throw new IllegalStateException("trailers not available".toString());
            default:
                throw new IllegalStateException("trailers not available".toString());
        }
    }
}
