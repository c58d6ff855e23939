/*
 * Declares an unchecked exception that carries both a message and the underlying cause of a
 * decoding failure.
 */
package app.codec.hex;

/**
 * Unchecked failure of Hex's decoder, with the cause attached.
 */
public class DecoderException extends IllegalStateException {
    public DecoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
