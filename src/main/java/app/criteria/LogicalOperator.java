/*
 * Operators CompositeCriterion uses to combine sub-criterion results lazily.
 */
package app.criteria;

public enum LogicalOperator {

    AND,

    OR,

    XOR,

    NAND,

    NOR;

}
