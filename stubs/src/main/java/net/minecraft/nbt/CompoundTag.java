// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Named values: Byte (boolean), Integer, String, int[] (also UUIDs, as four ints), and tags.
 * Encoded as in NBT: per entry a type id, the name and the payload, closed by a 0 byte.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128359_(String key, String value) {
        values.put(key, value);
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, (byte) (value ? 1 : 0));
    }

    public void m_128362_(String key, UUID id) {
        long most = id.getMostSignificantBits();
        long least = id.getLeastSignificantBits();
        values.put(key, new int[] {(int) (most >> 32), (int) most, (int) (least >> 32), (int) least});
    }

    public void m_128385_(String key, int[] value) {
        values.put(key, value.clone());
    }

    /**
     * Returns the tag just put, unlike Minecraft, whose put returns the tag it replaced or null.
     */
    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public int m_128451_(String key) {
        // Only a stored Integer counts here. Minecraft reads any numeric tag, so a boolean's byte
        // gives 1 or 0 there but 0 here.
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public String m_128461_(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public boolean m_128471_(String key) {
        // Only a stored Byte counts here, where Minecraft takes any nonzero numeric tag as true.
        return values.get(key) instanceof Byte value && value != 0;
    }

    public boolean m_128403_(String key) {
        return values.get(key) instanceof int[] value && value.length == 4;
    }

    public UUID m_128342_(String key) {
        int[] a = (int[]) values.get(key);
        return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
    }

    public int[] m_128465_(String key) {
        return values.get(key) instanceof int[] value ? value : new int[0];
    }

    public CompoundTag m_128469_(String key) {
        return values.get(key) instanceof CompoundTag value ? value : new CompoundTag();
    }

    public ListTag m_128437_(String key, int type) {
        if (values.get(key) instanceof ListTag list && (list.isEmpty() || list.elementType() == type)) {
            return list;
        }
        return new ListTag();
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    @Override
    public byte getId() {
        return 10;
    }

    @Override
    public void write(DataOutput out) throws IOException {
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            Object value = entry.getValue();
            out.writeByte(value instanceof Tag tag ? tag.getId() : value instanceof Byte ? 1
                    : value instanceof Integer ? 3 : value instanceof String ? 8 : 11);
            out.writeUTF(entry.getKey());
            if (value instanceof Tag tag) {
                tag.write(out);
            } else if (value instanceof Byte b) {
                out.writeByte(b);
            } else if (value instanceof Integer i) {
                out.writeInt(i);
            } else if (value instanceof String s) {
                out.writeUTF(s);
            } else {
                int[] array = (int[]) value;
                out.writeInt(array.length);
                for (int i : array) {
                    out.writeInt(i);
                }
            }
        }
        out.writeByte(0);
    }

    public static CompoundTag read(DataInput in) throws IOException {
        CompoundTag tag = new CompoundTag();
        for (byte type = in.readByte(); type != 0; type = in.readByte()) {
            tag.values.put(in.readUTF(), readPayload(type, in));
        }
        return tag;
    }

    private static Object readPayload(byte type, DataInput in) throws IOException {
        // This reads only types 1, 3, 8, 9, 10 and 11, and lists only of compounds or lists, since
        // other elements fail the Tag cast. Minecraft reads every NBT type.
        switch (type) {
            case 1: return in.readByte();
            case 3: return in.readInt();
            case 8: return in.readUTF();
            case 9:
                byte elementType = in.readByte();
                ListTag list = new ListTag();
                for (int i = in.readInt(); i > 0; i--) {
                    list.add((Tag) readPayload(elementType, in));
                }
                return list;
            case 10: return read(in);
            case 11:
                int[] array = new int[in.readInt()];
                for (int i = 0; i < array.length; i++) {
                    array[i] = in.readInt();
                }
                return array;
            default: throw new IOException("Unknown tag type " + type);
        }
    }
}
