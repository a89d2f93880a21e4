// Stand-in for the mobile-ads SDK: the paid-event listener of a loaded ad.
package y4;

public interface m_2 {
    void a(g_2 adValue);
}
