/*
 * Declares an unchecked exception that carries both a message and the underlying cause of an
 * encoding failure.
 */
package app.codec.hex;

/**
 * Unchecked failure of Hex's encoder, with the cause attached.
 */
public class EncoderException extends IllegalStateException {
    public EncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
