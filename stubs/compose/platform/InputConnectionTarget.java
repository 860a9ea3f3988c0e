// Stand-in for Compose UI's callback under the made-up name InputConnectionTarget: told when a wrapping
// input connection is closed.
package platform;

public interface InputConnectionTarget {
    void onConnectionClosed(Object connection);
}
