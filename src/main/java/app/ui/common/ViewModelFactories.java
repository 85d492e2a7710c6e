/*
 * Provides a ViewModelProvider.Factory that can create five view models, each from its registered
 * initializer. createViewModelFactory assembles a new factory on each call, while
 * lazyViewModelFactory holds one shared instance, built on first access and returned by
 * getViewModelStore.
 */
package app.ui.common;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder;

import checks.Preconditions;
import app.dashboard.EndOfLifeViewModel;
import app.home.bind.HomeViewModel;
import app.rewards2.RewardsExtendedFaqViewModel;
import app.rewards2.RewardsViewModel;
import app.rewards3.RewardConnectViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public abstract class ViewModelFactories {
    /**
     * Kotlin lazy defaults to synchronized mode, so concurrent first reads still build only one
     * factory.
     */
    public static final Lazy lazyViewModelFactory = LazyKt.lazy(ViewModelFactories::createViewModelFactory);
    /**
     * Built by createViewModelFactory() on first use.
     */
    public static final Lazy lazyStateHolder = LazyKt.lazy(ViewModelFactories::createViewModelFactory);

    /**
     * Builds a new factory on each call from five class-to-initializer pairs.
     */
    public static final ViewModelProvider.Factory createViewModelFactory() {
        InitializerViewModelFactoryBuilder builder = new InitializerViewModelFactoryBuilder();
        // Each model class maps to one initializer; asking the factory for a class without an
        // entry here fails when the provider creates it.
        builder.addInitializer(Reflection.getOrCreateKotlinClass(RewardConnectViewModel.class), ViewModelInitializers.REWARD_CONNECT);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(RewardsViewModel.class), ViewModelInitializers.REWARDS);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(RewardsExtendedFaqViewModel.class), ViewModelInitializers.REWARDS_EXTENDED_FAQ);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(HomeViewModel.class), ViewModelInitializers.HOME);
        builder.addInitializer(Reflection.getOrCreateKotlinClass(EndOfLifeViewModel.class), ViewModelInitializers.END_OF_LIFE);
        // build() gives the factory its own array of initializers, separate from the builder's list.
        return builder.build();
    }

    /**
     * Uses the fragment only for the null check and returns the one shared factory, so every
     * fragment gets the same instance.
     */
    public static final ViewModelProvider.Factory getViewModelStore(Fragment fragment) {
        Preconditions.checkParameterNotNull(fragment, "<this>");
        return (ViewModelProvider.Factory) lazyViewModelFactory.getValue();
    }
}
