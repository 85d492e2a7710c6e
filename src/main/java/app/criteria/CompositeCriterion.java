package app.criteria;

import android.content.Context;

import adapters.TextBindingAdapters;
import app.criteria2.Criterion;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

/**
 * A composite criterion. Implements {@link Collection} for subcriteria. When the {@link #evaluate(Context)} method is invoked, the
 * sub-criteria are evaluated and their results combined with the logical operator.
 * <p>
 * The criterion is lazy: it does not evaluate beyond the point where the final result can be known. For example, if the operator is AND
 * and an evaluation yields false, the evaluation ends there, with a result of false.
 */
public final class CompositeCriterion extends Criterion implements Collection<Criterion> {

    /**
     * A HashSet, so the order in which sub-criteria are evaluated is not defined.
     */
    public Set<Criterion> criteria;

    /**
     * The operator to logically combine the criteria
     */
    public LogicalOperator operator;

    public CompositeCriterion() {
        super();
        criteria = new HashSet<>();
        // AND is the default when no operator is set.
        operator = LogicalOperator.AND;
    }

    /**
     * Adds a criterion to the criteria set.
     */
    @Override
    public final boolean add(final Criterion crit) {
        return criteria.add(crit);
    }

    /**
     * Adds a bunch of criteria.
     */
    @Override
    public final boolean addAll(final Collection<? extends Criterion> criteria) {
        return this.criteria.addAll(criteria);
    }

    /**
     * Clears criterion collection
     */
    @Override
    public final void clear() {
        criteria.clear();
    }

    /**
     * Returns true if set contains specified criterion
     */
    @Override
    public final boolean contains(final Object o) {
        return criteria.contains(o);
    }

    /**
     * Returns true if set contains all the specified criteria
     */
    @Override
    public final boolean containsAll(final Collection<?> c) {
        return criteria.containsAll(c);
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompositeCriterion)) {
            return false;
        }

        final CompositeCriterion that = (CompositeCriterion) o;

        // Only the criteria set and the operator are compared.
        if (this.criteria != null ? !(TextBindingAdapters.equalSets(this.criteria, that.criteria)) : that.criteria != null) {
            return false;
        }
        if (this.operator != that.operator) {
            return false;
        }

        return true;
    }

    /**
     * Evaluates each sub-criterion against the given context. Evaluation is lazy: it does not evaluate beyond the point where the final
     * result can be known.
     */
    @Override
    public final boolean evaluateInternal(final Context context) {
        // The operators decide from these two flags alone, not from how many results were true or
        // false.
        boolean anyTrue = false;
        boolean anyFalse = false;

        // Because evaluation stops early, which sub-criteria run depends on iteration order.
        // Sub-criteria with side effects, such as capping criteria recording timestamps, may be
        // skipped.
        for (final Criterion crit : criteria) {
            final boolean result = crit.evaluate(context);
            if (result == true) {
                anyTrue = true;
            } else {
                anyFalse = true;
            }

            /**
             * Evaluate the tree, allowing lazy analysis
             */
            switch (operator) {
            case AND:
                if (anyFalse) {
                    return false;
                }
                break;
            case OR:
                if (anyTrue) {
                    return true;
                }
                break;
            // XOR holds once results are mixed, with at least one true and one false. All true
            // gives false rather than parity.
            case XOR:
                if (anyTrue && anyFalse) {
                    return true;
                }
                break;
            // NAND holds as soon as any result is false. NOR fails as soon as any result is true.
            case NAND:
                if (anyFalse) {
                    return true;
                }
                break;
            case NOR:
                if (anyTrue) {
                    return false;
                }
                break;
            }
        }

        // Reached when no early return decided the result, including when there are no
        // sub-criteria. AND and NOR then hold; OR, XOR and NAND do not. A null operator throws
        // NullPointerException at the switch.
        switch (operator) {
        case AND:
        case NOR:
            return true;
        case OR:
        case XOR:
        case NAND:
            return false;
        }
        // Only reachable if a constant is added to LogicalOperator without a case above.
        throw new RuntimeException("Unrecognised operator");
    }

    @Override
    public final int hashCode() {
        int result = Objects.hash(this.criteria);
        // A null operator adds 0.
        result = (result * 31) + ((this.operator != null) ? this.operator.hashCode() : 0);
        return result;
    }

    /**
     * Returns true if set is empty
     */
    @Override
    public final boolean isEmpty() {
        return criteria.isEmpty();
    }

    /**
     * Returns an iterator over the criteria in the collection
     */
    @Override
    public final Iterator<Criterion> iterator() {
        return criteria.iterator();
    }

    /**
     * Removes a criterion from the collection
     */
    @Override
    public final boolean remove(final Object o) {
        return criteria.remove(o);
    }

    /**
     * Remove all the criteria in specified set from the collection
     */
    @Override
    public final boolean removeAll(final Collection<?> c) {
        return criteria.removeAll(c);
    }

    /**
     * Retain all of the criteria in the collection that are present
     * in the specified set
     */
    @Override
    public final boolean retainAll(final Collection<?> c) {
        return criteria.retainAll(c);
    }

    /**
     * @return size of collection
     */
    @Override
    public final int size() {
        return criteria.size();
    }

    /**
     * @return criteria array
     */
    @Override
    public final Object[] toArray() {
        return criteria.toArray();
    }

    /**
     * Fills array with criteria
     */
    @Override
    public final <T> T[] toArray(final T[] a) {
        return criteria.toArray(a);
    }
}
