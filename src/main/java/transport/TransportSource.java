package transport;

/**
 * A transport that sends finished performance records to the backend. No transport is linked in
 * this app (the backend cannot be reached), so its supplier gives null and finished traces stay in
 * the Trace stand-in's record.
 */
public interface TransportSource {
}
