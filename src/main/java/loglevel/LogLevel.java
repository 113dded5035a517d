/*
 * Orders log levels by declaration; allows compares positions, so WARNING allows WARNING and ERROR
 * but rejects VERBOSE and DEBUG.
 */
package loglevel;

/**
 * Levels in rising order of severity.
 */
public enum LogLevel {
    VERBOSE,
    DEBUG,
    WARNING,
    ERROR;

    /**
     * True when a message at the given level is at least as severe as this level.
     */
    public boolean allows(LogLevel message) {
        return message.compareTo(this) >= 0;
    }
}
