/*
 * A value with property flags (const, delegated, var) and a compile-time initializer constant.
 */
package descriptor;

public interface PropertyLikeDescriptor extends ValueDescriptor {
    constants.ConstantValue<?> getCompileTimeInitializer();

    boolean isConst();

    boolean isDelegated();

    boolean isVar();
}
