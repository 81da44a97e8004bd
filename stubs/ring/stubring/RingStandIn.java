// Stand-in for the ring (a device, not rebuilt): a simulated smart ring under Robolectric, answering the app's BLE commands from the state it keeps.
package stubring;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * A plain ring: {@code RingStandIn ring = RingStandIn.install(context)} makes it show in LE scans (service DF31,
 * {@link #NAME}, {@link #MAC}) and accept GATT connections (see {@link RingLink}); {@link #uninstall()} takes it away.
 * It answers request payloads (first two bytes = command) with reply or pushed payloads:
 * <pre>
 * 39 01                  -> 79 01 mode battery                       (mode 1 = charging)
 * 38 38 0n t6            -> 78 78 01 switches | 02 battery, mode | 03 about | 04 features
 * 31 51 type op          -> 71 51 type ok; op 1 then pushes 71 71 t6 hr | 72 72 t6 spo2 | 71 75 t6 body*10(2) env*10(2)
 * 22 10 / 22 11 v        -> 21 10 current default count list... / 21 11 ok
 * 96 10                  -> 96 20 state(0 none, 1 running, 2 paused) type id6
 * 96 11..14 id6 type     -> 96 21..24 id6 ok   (start, pause, resume, stop; stop stores a record)
 * 96 36 id6 type         -> 96 46 id6 type 0 [current 16-byte sample]
 * 96 31                  -> 96 41 record total; 96 32 id6 -> 96 42 details; 96 33 id6 -> next 96 42 or 96 43 id6
 * 96 15 id6 type / 96 34 -> 96 25 id6 1 / -; both drop the record
 * 81 32 v                -> 82 42 v (SOS switch); 81 03 -> 82 03 switch mode; 81 04 s m -> 82 04 1;
 * 81 1C v -> 81 2C v; 81 1B -> 81 2B v (touch video mode)
 * 10 09 type             -> 50 09 type 1 (1 factory reset, 2 unbind, 4 restart)
 * 30 30 ...              -> 70 30 0 "MAC;1;0" (bind)
 * OTA image (service D0FF) -> kept; an empty write runs the image ("PLACEHOLDER FIRMWARE version" on its first line
 *                             sets the firmware version in 78 78 03) and the ring restarts (the link drops)
 * </pre>
 * t6 = yy MM dd HH mm ss (local time); id6 = a workout's start time as t6. Other commands get no answer.
 * {@code RingStandIn.installWatch(context)} is a JieLi watch instead: platform JLA, a 240x280 screen, notifications,
 * dials (4 slots) and contacts (10) in its replies, and paired, with its SPP file channel open (see {@link RingLink}).
 */
public final class RingStandIn {
    public static final String NAME = "Smart Ring";
    public static final String MAC = "C8:47:8C:00:DF:31";
    static final int[] HR_INTERVALS = {5, 10, 15, 20, 30, 60};
    private static final int DEFAULT_HR_INTERVAL = 10, PER_PACKET = 4;

    private final boolean watch;
    private final RingLink link;
    private final List<String> received = Collections.synchronizedList(new ArrayList<>());
    private int battery = 80, restarts;
    private boolean charging, bound, sos;
    private int heartRate = 72, spo2 = 98, bodyTemp10 = 365, envTemp10 = 250;
    private int hrInterval = DEFAULT_HR_INTERVAL, touchSwitch = 1, touchMode = 1, videoMode;
    private Workout workout;
    private final List<Workout> records = new ArrayList<>();
    private String firmware = "1.0.0";
    private final List<String> flashed = new ArrayList<>();
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();

    private RingStandIn(Context context, boolean watch) {
        this.watch = watch;
        link = new RingLink(this, context, watch);
    }

    /** Puts the ring in range of the phone's (shadowed) Bluetooth adapter, switched on. */
    public static RingStandIn install(Context context) {
        return new RingStandIn(context, false);
    }

    /** Puts a JieLi watch in range instead of the ring, paired with the phone. */
    public static RingStandIn installWatch(Context context) {
        return new RingStandIn(context, true);
    }

    public void uninstall() {
        link.close();
    }

    // ---------------------------------------------------------------- read-outs

    public boolean connected() { return link.connected(); }
    public synchronized int battery() { return battery; }
    public synchronized int hrInterval() { return hrInterval; }
    public synchronized boolean sos() { return sos; }
    public synchronized boolean bound() { return bound; }
    public synchronized int restarts() { return restarts; }
    public synchronized int touchMode() { return touchMode; }
    /** 0 no workout, 1 running, 2 paused. */
    public synchronized int workoutState() { return workout == null ? 0 : workout.state; }
    /** Workout records kept on the ring, not yet fetched and cleared by the app. */
    public synchronized int records() { return records.size(); }
    /** Every request payload received, as upper-case hex, oldest first. */
    public List<String> received() { synchronized (received) { return new ArrayList<>(received); } }
    public synchronized String firmware() { return firmware; }
    /** The firmware versions run from OTA images, oldest first. */
    public synchronized List<String> flashed() { return new ArrayList<>(flashed); }
    /** Every byte the phone wrote to a watch's SPP file channel (files, contacts, notifications), oldest first. */
    public byte[] fileChannel() { return link.sppReceived(); }

    // ---------------------------------------------------------------- the wearer and the world

    /** The phone's connectGatt returns only this long after the ring took the connection: its callbacks come first. */
    public void setConnectReturnDelay(int ms) { link.connectReturnDelayMs = ms; }

    public synchronized void setBattery(int percent, boolean charging) {
        this.battery = Math.max(0, Math.min(100, percent));
        this.charging = charging;
    }

    /** What the sensors read from now on (body temperature in °C). */
    public synchronized void setVitals(int heartRate, int spo2, double bodyTemp) {
        this.heartRate = heartRate;
        this.spo2 = spo2;
        this.bodyTemp10 = (int) Math.round(bodyTemp * 10);
    }

    /** The wearer moves for this many seconds; counts only while a workout is running. */
    public synchronized void exercise(int seconds) {
        if (workout == null || workout.state != 1) return;
        for (int i = 0; i < seconds; i++) {
            Workout w = workout;
            w.seconds++;
            w.hrSum += w.hr(w.seconds);
            if (w.seconds % 60 == 0) w.sample(w.seconds, true);
        }
    }

    /** The wearer switches SOS on the ring itself: it pushes 82 41 state. */
    public synchronized void sosFromRing(boolean on) {
        sos = on;
        link.send(bytes(0x82, 0x41, on ? 1 : 0));
    }

    // ---------------------------------------------------------------- protocol

    synchronized void answer(byte[] p) {
        received.add(hex(p));
        if (p.length < 2) return;
        int cmd = ((p[0] & 0xFF) << 8) | (p[1] & 0xFF), a = p.length > 2 ? p[2] & 0xFF : 0;
        switch (cmd) {
            case 0x3901 -> link.send(bytes(0x79, 0x01, charging ? 1 : 0, battery));
            case 0x3838 -> deviceInfo(a);
            case 0x3151 -> measure(a, p.length > 3 ? p[3] : 0);
            case 0x2210 -> {
                ByteArrayOutputStream o = out(0x21, 0x10, hrInterval, DEFAULT_HR_INTERVAL, HR_INTERVALS.length);
                for (int v : HR_INTERVALS) o.write(v);
                link.send(o.toByteArray());
            }
            case 0x2211 -> {
                boolean ok = Arrays.stream(HR_INTERVALS).anyMatch(v -> v == a);
                if (ok) hrInterval = a;
                link.send(bytes(0x21, 0x11, ok ? 1 : 0));
            }
            case 0x9610 -> {
                ByteArrayOutputStream o = out(0x96, 0x20, workoutState(), workout == null ? 0 : workout.type);
                o.writeBytes(workout == null ? new byte[6] : workout.id);
                link.send(o.toByteArray());
            }
            case 0x9611, 0x9612, 0x9613, 0x9614 -> workoutStep(cmd & 0x0F, p);
            case 0x9636 -> {
                ByteArrayOutputStream o = out(0x96, 0x46);
                o.writeBytes(id(p));
                o.writeBytes(bytes(p.length > 8 ? p[8] : 0, 0));
                if (workout != null && Arrays.equals(workout.id, id(p))) o.writeBytes(workout.sample(workout.seconds, false));
                link.send(o.toByteArray());
            }
            case 0x9631 -> {
                if (!records.isEmpty()) link.send(records.get(0).total());
            }
            case 0x9632, 0x9633 -> {
                Workout r = record(id(p));
                if (r == null) return;
                r.cursor = cmd == 0x9632 ? 0 : r.cursor + 1;
                if (r.cursor * PER_PACKET < r.samples.size()) link.send(r.details(r.cursor));
                else link.send(concat(bytes(0x96, 0x43), r.id));
            }
            case 0x9615, 0x9634 -> {
                records.remove(record(id(p)));
                if (cmd == 0x9615) link.send(concat(bytes(0x96, 0x25), id(p), bytes(1)));
            }
            case 0x8132 -> {
                sos = a == 1;
                link.send(bytes(0x82, 0x42, sos ? 1 : 0));
            }
            case 0x8103 -> link.send(bytes(0x82, 0x03, touchSwitch, touchMode));
            case 0x8104 -> {
                touchSwitch = a;
                touchMode = p.length > 3 ? p[3] : touchMode;
                link.send(bytes(0x82, 0x04, 1));
            }
            case 0x811C -> {
                videoMode = a;
                link.send(bytes(0x81, 0x2C, videoMode));
            }
            case 0x811B -> link.send(bytes(0x81, 0x2B, videoMode));
            case 0x1009 -> {
                link.send(bytes(0x50, 0x09, a, 1));
                if (a == 1) factoryReset();
                else if (a == 2) bound = false;
                else if (a == 4) restarts++;
            }
            case 0x3030 -> {
                bound = true;
                link.send(concat(bytes(0x70, 0x30, 0), (MAC + ";1;0").getBytes(StandardCharsets.UTF_8)));
            }
            default -> { }
        }
    }

    /** One write to the OTA image characteristic; true when the ring runs the image and restarts. */
    synchronized boolean flash(byte[] part) {
        if (part.length > 0) {
            image.writeBytes(part);
            return false;
        }
        String head = new String(image.toByteArray(), 0, Math.min(image.size(), 64), StandardCharsets.UTF_8).split("\n")[0];
        image.reset();
        if (head.startsWith("PLACEHOLDER FIRMWARE ")) flashed.add(firmware = head.substring(21).trim());
        return true;
    }

    private void deviceInfo(int which) {
        switch (which) {
            case 1 -> {
                ByteArrayOutputStream o = out(0x78, 0x78, 1, 0, 0, 0, 0, 0, 0, 0, 0);
                o.writeBytes(now());
                o.writeBytes(bytes(watch ? 10 : 0, hrInterval, 0, watch ? 4 : 0, 0, 7));
                link.send(o.toByteArray());
            }
            case 2 -> link.send(bytes(0x78, 0x78, 2, battery, charging ? 1 : 0));
            case 3 -> {
                ByteArrayOutputStream o = out(0x78, 0x78, 3, 3, 0, 0, 2, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0);
                String mac = MAC.replace(":", "");
                o.writeBytes(((watch ? "GLOBAL;JLA;@240x280" : "GLOBAL;RING;0x0") + ";" + firmware + ";1.0;R01;1.0;0;1.0;0;18mAh;SN" + mac
                        + ";1;1;" + mac + (watch ? ";180x180" : ";0X0"))
                        .getBytes(StandardCharsets.UTF_8));
                link.send(o.toByteArray());
            }
            case 4 -> {
                byte[] f = bytes(0x78, 0x78, 4,
                    // 3..29: alarm .. dial number (heart, sleep, OTA, time set supported)
                    0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 1, 1, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                    // 30 dial type, 31 OTA type, 32 HR, 33 touch, 34..43 monitoring (hr sleep pressure spo2 sugar bp temp ecg cycle breath)
                    0, 1, 1, 1, 1, 1, 0, 1, 0, 0, 1, 0, 1, 0,
                    // 44 SOS, 45-46 -, 47 wake by gesture, 48 SOS trigger
                    1, 0, 0, 0, 1);
                if (watch) f[8] = f[12] = f[28] = 1; // notifications, dials, contacts
                link.send(f);
            }
            default -> { }
        }
    }

    private void measure(int type, int op) {
        boolean ok = type == 1 || type == 2 || type == 6;
        link.send(bytes(0x71, 0x51, type, ok ? 1 : 0));
        if (!ok || op != 1) return;
        if (!charging) battery = Math.max(0, battery - 1);
        if (type == 1) link.send(concat(bytes(0x71, 0x71), now(), bytes(heartRate)));
        else if (type == 2) link.send(concat(bytes(0x72, 0x72), now(), bytes(spo2)));
        else link.send(concat(bytes(0x71, 0x75), now(), u16(bodyTemp10), u16(envTemp10)));
    }

    /** 1 start, 2 pause, 3 resume, 4 stop; payload {@code 96 1n id6 type}. */
    private void workoutStep(int step, byte[] p) {
        byte[] id = id(p);
        boolean same = workout != null && Arrays.equals(workout.id, id), ok;
        if (step == 1) {
            ok = workout == null && p.length >= 9;
            if (ok) workout = new Workout(id, p[8] & 0xFF, heartRate);
        } else if (step == 2 || step == 3) {
            ok = same && workout.state == (step == 2 ? 1 : 2);
            if (ok) workout.state = step == 2 ? 2 : 1;
        } else {
            ok = same;
            if (ok) {
                Workout w = workout;
                if (w.sampledAt != w.seconds) w.sample(w.seconds, true);
                if (!charging) battery = Math.max(0, battery - w.seconds / 600);
                records.add(w);
                workout = null;
            }
        }
        link.send(concat(bytes(0x96, 0x20 + step), id, bytes(ok ? 1 : 0)));
    }

    private void factoryReset() {
        bound = sos = false;
        hrInterval = DEFAULT_HR_INTERVAL;
        touchSwitch = touchMode = 1;
        videoMode = 0;
        workout = null;
        records.clear();
    }

    private Workout record(byte[] id) {
        for (Workout r : records) if (Arrays.equals(r.id, id)) return r;
        return null;
    }

    /** A workout: counts while running (cadence 150/min, 0.8 m a step, 0.04 kcal a step), one sample a minute. */
    private static final class Workout {
        final byte[] id;
        final int type, restHr;
        int state = 1, seconds, hrSum, cursor, sampledAt = -1;
        final List<byte[]> samples = new ArrayList<>();

        Workout(byte[] id, int type, int restHr) {
            this.id = id;
            this.type = type;
            this.restHr = restHr;
        }

        int hr(int t) { return restHr + 40 + Math.min(20, t / 60); }
        static int steps(int t) { return t * 5 / 2; }
        static int meters(int t) { return steps(t) * 4 / 5; }
        static int cal10(int t) { return steps(t) * 4 / 10; }

        /** {@code t(2) cal*10(2) steps(4) dist/10(2) 0(2) hr(1) 0(1) pace s/km(2)}, all counted from the start. */
        byte[] sample(int t, boolean keep) {
            int m = meters(t);
            if (keep) sampledAt = t;
            byte[] s = concat(u16(t), u16(cal10(t)), u32(steps(t)), u16(m / 10), u16(0), bytes(hr(t), 0), u16(m == 0 ? 0 : t * 1000 / m));
            if (keep) samples.add(s);
            return s;
        }

        byte[] total() {
            int avg = seconds == 0 ? hr(0) : hrSum / seconds;
            return concat(bytes(0x96, 0x41), id, bytes(type, 0), u16(seconds), u16(cal10(seconds)), u32(steps(seconds)),
                    u16(meters(seconds) / 10), u16(0), bytes(avg, hr(seconds)), u16(0));
        }

        byte[] details(int packet) {
            ByteArrayOutputStream o = out(0x96, 0x42);
            o.writeBytes(id);
            o.writeBytes(new byte[]{(byte) type, 0, 0, 0, 0, 0, 0, 0, 0, 0});
            for (byte[] s : samples.subList(packet * PER_PACKET, Math.min(samples.size(), (packet + 1) * PER_PACKET))) o.writeBytes(s);
            return o.toByteArray();
        }
    }

    // ---------------------------------------------------------------- bytes

    private static byte[] id(byte[] p) {
        return p.length >= 8 ? Arrays.copyOfRange(p, 2, 8) : new byte[6];
    }

    private static byte[] now() {
        Calendar c = Calendar.getInstance();
        return bytes(c.get(Calendar.YEAR) % 100, c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
    }

    private static ByteArrayOutputStream out(int... v) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(bytes(v));
        return o;
    }

    static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    private static byte[] u16(int v) { return bytes(v >> 8, v); }
    private static byte[] u32(int v) { return bytes(v >> 24, v >> 16, v >> 8, v); }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] b : parts) o.writeBytes(b);
        return o.toByteArray();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02X", x));
        return s.toString();
    }
}
