package app.api;

import androidx.compose.ui.platform.PlatformDefaults;

import com.facebook.imageutils.ServiceFactory;

import lj.ServiceManager;

public abstract class ServiceHolder {

    /**
     * Built once when the class first loads; every caller shares this instance.
     */
    public static final ServiceManager apiClient = ServiceFactory.create(PlatformDefaults.DEFAULT);

}
