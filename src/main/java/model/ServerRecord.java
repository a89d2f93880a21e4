/*
 * Mutable server entry. Its strings start empty rather than null and its ints start at zero.
 */
package model;

/** One server line of the "wine_service" list; the int is the caller's tag. */
public final class ServerRecord {
    public String name = "";
    /**
     * ServiceAdapter maps 1 and 2 to fixed flags; any other value, including the default 0, gets
     * the third.
     */
    public int flag;
    public String host = "";
    public String password = "";
    public String policy = "";
    public int portStart;
    public int portEnd;

    public ServerRecord(int tag) {
    }
}
