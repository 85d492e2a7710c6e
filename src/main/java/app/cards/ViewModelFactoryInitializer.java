package app.cards;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The creation-extras producer that each activity's view-model lazy is given (what
 * {@code by viewModels()} passes): the owner's default extras, whatever the kind.
 */
public final class ViewModelFactoryInitializer extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final int kind;
    public final ComponentActivity owner;

    public ViewModelFactoryInitializer(ComponentActivity owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        switch (this.kind) {
            default:
                return this.owner.getDefaultViewModelCreationExtras();
        }
    }
}
