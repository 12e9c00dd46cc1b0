package app.cache;

/** A device identity: the stored id, the device's ids and when the record was made. */
public class DeviceRecord {
    public String storedId;
    public String primaryId;
    public String secondaryId;
    public String extraId;
    public long createdAt;
}
