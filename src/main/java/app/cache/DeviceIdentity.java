/*
 * Builds a device identity record from an identifier held by a lazily created shared loader plus a
 * device id read through the context. loadIdentity serializes callers on one lock, reads the
 * loader's cached id or loads it, and fills a new record. computeChecksum derives a checksum from
 * a record's fields.
 */
package app.cache;

import android.content.Context;

import app.device.DeviceIdProvider;
import app.device.StringChecks;

import java.util.zip.Adler32;

public class DeviceIdentity {
    public static DeviceRecord cachedIdentity;
    public static final Object lock = new Object();

    // Adler-32 over the record's fields; 0 when the joined text is empty
    public static long computeChecksum(DeviceRecord record) {
        String joined = String.format("%s%s%s%s%s", new Object[]{record.storedId, record.secondaryId, record.createdAt, record.extraId, record.primaryId});
        if (!StringChecks.isEmpty(joined)) {
            Adler32 adler = new Adler32();
            adler.reset();
            adler.update(joined.getBytes());
            return adler.getValue();
        } else {
            return 0L;
        }
    }

    public static DeviceRecord loadIdentity(Context context) {
        DeviceRecord record;
        synchronized(lock) {
            // Double-checked creation: the second test under DeviceIdLoader.lock stops two threads
            // from both building a loader, and init runs only on the instance that is kept.
            if (DeviceIdLoader.instance == null) {
                synchronized(DeviceIdLoader.lock) {
                    if (DeviceIdLoader.instance == null) {
                        DeviceIdLoader.instance = new DeviceIdLoader(context);
                        DeviceIdLoader.instance.init();
                    }
                }
            }

            DeviceIdLoader loader = DeviceIdLoader.instance;
            String id;
            synchronized(loader) {
                String loadedId = loader.cachedId;
                if (loadedId == null) {
                    loadedId = loader.loadId();
                }
                id = loadedId;
            }
            if (StringChecks.isEmpty(id)) {
                return null;
            }

            // drop a single trailing line break
            String trimmedId;
            // Only one line break is removed, so an id ending in two line breaks keeps the second.
            if (id.endsWith("\n")) {
                trimmedId = id.substring(0, id.length() - 1);
            } else {
                trimmedId = id;
            }

            record = new DeviceRecord();
            long now = System.currentTimeMillis();
            record.primaryId = record.secondaryId = DeviceIdProvider.readDeviceId(context);
            record.createdAt = now;
            record.extraId = null;
            record.storedId = trimmedId;
            computeChecksum(record);
        }
        return record;
    }
}
