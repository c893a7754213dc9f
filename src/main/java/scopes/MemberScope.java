package scopes;

/**
 * The members of a class or package.
 */
public interface MemberScope {
}
