package app.ui.common;

import androidx.compose.ui.platform.k0_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.f1_2;

import app.builders.InitializerListBuilder;
import checks.Preconditions;
import app.dashboard.EndOfLifeViewModel;
import app.extra.AdditionalViewModel;
import app.home.bind.HomeViewModel;
import app.jvm.ClassRefs;
import app.lazy.ServiceManager;
import app.rewards2.RewardsExtendedFaqViewModel;
import app.rewards2.RewardsViewModel;
import app.rewards3.RewardConnectViewModel;
import app.viewmodel.Initializer;
import app.viewmodel.InitializerFactory;

import java.util.Arrays;
import java.util.Collection;

public abstract class ViewModelFactories {
    public static final ServiceManager lazyViewModelFactory = com.facebook.imageutils.c_2.c0(k0_2.K);
    /**
     * Built from FactoryFunction.INSTANCE_0, whose invoke returns createViewModelFactory().
     */
    public static final ServiceManager lazyStateHolder = com.facebook.imageutils.c_2.c0(FactoryFunction.INSTANCE_0);

    /**
     * Builds a new factory on each call from six class-to-initializer pairs.
     */
    public static final InitializerFactory createViewModelFactory() {
        InitializerListBuilder builder = new InitializerListBuilder(1);
        builder.add(ClassRefs.of(RewardConnectViewModel.class), androidx.lifecycle.k1_2.A);
        builder.add(ClassRefs.of(RewardsViewModel.class), androidx.lifecycle.k1_2.B);
        builder.add(ClassRefs.of(RewardsExtendedFaqViewModel.class), androidx.lifecycle.k1_2.C);
        builder.add(ClassRefs.of(HomeViewModel.class), androidx.lifecycle.k1_2.D);
        builder.add(ClassRefs.of(EndOfLifeViewModel.class), androidx.lifecycle.k1_2.E);
        builder.add(ClassRefs.of(AdditionalViewModel.class), androidx.lifecycle.k1_2.F);
        Collection collection = (Collection) builder.items;
        Initializer[] initializers = (Initializer[]) collection.toArray(new Initializer[0]);
        // Arrays.copyOf gives the factory its own array, separate from the builder's list.
        return new InitializerFactory(Arrays.copyOf(initializers, initializers.length));
    }

    /**
     * The fragment is only null-checked. Every fragment gets the same value from
     * lazyViewModelFactory.
     */
    public static final f1_2 getViewModelStore(Fragment fragment) {
        Preconditions.checkParameterNotNull(fragment, "<this>");
        return (f1_2) lazyViewModelFactory.getValue();
    }
}
