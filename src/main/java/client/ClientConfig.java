package client;

/**
 * Settings handed to each client as it is built.
 */
public final class ClientConfig {
}
