/*
 * Holds one device's network details; the hostname argument is stored as name, and date is never
 * set here, so it stays null.
 */
package tellero.cpcorp.com.vo;

public class Device {
    public String name;
    public String ip;
    public String mac;
    public String date;
    public boolean isReachable;

    public Device(String ip, String mac, String hostname, boolean isReachable) {
        this.ip = ip;
        this.mac = mac;
        this.name = hostname;
        this.isReachable = isReachable;
    }
}
