/*
 * Stand-in for the loading helper library. The app only creates one; it calls none of its members.
 */
package helper.loading;

public class LoadingHelper {
}
