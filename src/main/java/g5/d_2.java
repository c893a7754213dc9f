package g5;

/**
 * The query info an ad is loaded with.
 */
public interface d_2 {
}
