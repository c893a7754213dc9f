package types;

/**
 * A plain (non-flexible) type.
 */
public interface SimpleType {
}
