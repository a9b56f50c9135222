// Stand-in for the host (Minecraft 1.19.2), written from the mod's calls: not the real class.
package net.minecraft.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;

/** Bytes written in order and read back in the same order. */
public class FriendlyByteBuf {
    /**
     * Unlike Minecraft's buffer, writes and reads use separate streams: a buffer made empty can
     * only be written, and one made from bytes can only be read.
     */
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private final DataInputStream in;

    public FriendlyByteBuf() {
        this.in = null;
    }

    public FriendlyByteBuf(byte[] data) {
        this.in = new DataInputStream(new ByteArrayInputStream(data));
    }

    public byte[] toByteArray() {
        return bytes.toByteArray();
    }

    private interface Write {
        void run() throws IOException;
    }

    private interface Read<T> {
        T run() throws IOException;
    }

    private FriendlyByteBuf write(Write write) {
        try {
            write.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    private <T> T read(Read<T> read) {
        try {
            return read.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FriendlyByteBuf writeByte(int value) {
        return write(() -> out.writeByte(value));
    }

    public byte readByte() {
        return read(in::readByte);
    }

    public FriendlyByteBuf writeInt(int value) {
        return write(() -> out.writeInt(value));
    }

    public int readInt() {
        return read(in::readInt);
    }

    /**
     * Writes three ints here, where Minecraft packs the position into one long.
     */
    public FriendlyByteBuf m_130064_(BlockPos pos) {
        return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_());
    }

    public BlockPos m_130135_() {
        return new BlockPos(readInt(), readInt(), readInt());
    }

    public FriendlyByteBuf m_130077_(UUID id) {
        return write(() -> {
            out.writeLong(id.getMostSignificantBits());
            out.writeLong(id.getLeastSignificantBits());
        });
    }

    public UUID m_130259_() {
        return read(() -> new UUID(in.readLong(), in.readLong()));
    }

    /**
     * Uses Java's writeUTF format, not Minecraft's VarInt-prefixed UTF-8.
     */
    public FriendlyByteBuf m_130070_(String text) {
        return write(() -> out.writeUTF(text));
    }

    public String m_130277_() {
        return read(in::readUTF);
    }

    /** A null tag is written as a single 0 byte. */
    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        return write(() -> {
            out.writeByte(tag == null ? 0 : 10);
            if (tag != null) {
                tag.write(out);
            }
        });
    }

    public CompoundTag m_130260_() {
        return read(() -> in.readByte() == 0 ? null : CompoundTag.read(in));
    }
}
