/*
 * Result pair: onSuccess gets a body or file path, onFailure an error message.
 */
package app.network;

public interface StringListener {
    void onSuccess(String str);

    void onFailure(String str);
}
