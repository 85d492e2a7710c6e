/*
 * Supplies CreationExtras for creating view models from a fragment by returning the hosting
 * activity's default creation extras, so view models built with it receive the activity's extras
 * rather than the fragment's. The index field picks a branch in both invoke and creationExtras.
 * Every branch does the same work, including default for values outside 0 to 8, so the result does
 * not depend on index. invoke is the Function0 entry point and simply delegates to creationExtras.
 */
package app.rewards2;

import androidx.fragment.app.Fragment;

import checks.Preconditions;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelExtras extends Lambda implements Function0 {
   /**
    * Selects a switch branch; any int is accepted, and every value gives the same extras.
    */
   public final int index;
   public final Fragment fragment;

   public FragmentViewModelExtras(Fragment fragment, int index) {
      super(0);
      this.index = index;
      this.fragment = fragment;
   }

   /**
    * Reads the extras fresh on each call, so the result reflects the activity the fragment is
    * attached to at that moment.
    */
   public final CreationExtras creationExtras() {
      int index = this.index;;
      Fragment fragment = this.fragment;
      switch (index) {
         case 0: {

            // requireActivity throws IllegalStateException when the fragment is not attached to an
            // activity, so this must run only while it is attached, for example not before
            // onAttach or after onDetach.
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 1: {

            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 2: {

            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 3: {
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 4: {
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 5: {
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 6: {

            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 7: {
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         case 8: {
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
         default: {
            // Handles every index other than 0 to 8, with the same result as the numbered cases.
            CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
            Preconditions.checkNotNullExpression(extras, "requireActivity().defaultViewModelCreationExtras");
            return extras;
         }
      }
   }

    @Override
    public final Object invoke() {
        // Dispatches on index like creationExtras does; since all branches call the same method,
        // changing the result for one index means editing creationExtras, not this switch.
        switch (this.index) {
            case 0:
                return creationExtras();
            case 1:
                return creationExtras();
            case 2:
                return creationExtras();
            case 3:
                return creationExtras();
            case 4:
                return creationExtras();
            case 5:
                return creationExtras();
            case 6:
                return creationExtras();
            case 7:
                return creationExtras();
            case 8:
                return creationExtras();
            default:
                return creationExtras();
        }
    }
}
