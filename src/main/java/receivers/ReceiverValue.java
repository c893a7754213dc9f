package receivers;

/**
 * The value a receiver stands for.
 */
public interface ReceiverValue {
}
