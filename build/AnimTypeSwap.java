/*
 * Rewrites every entry of the zip at args[0] into a temporary file and then moves it over the
 * original. resources.arsc and binary XML entries are patched in place through a little-endian
 * ByteBuffer over the entry's bytes, so the bytes written back carry the changes. All patched ids
 * go through swap, so the table, the XML files and the R.java text substitution apply the same 1↔2
 * mapping. R.java files under args[1] are edited as text only after the package has been replaced.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * The code loads its animations by number, as 0x7f01xxxx, but Debian's aapt (aapt 1) always makes type 1 the
 * attr type. aapt.sh therefore gives the anims type 2, and this tool swaps types 1 and 2 in what aapt wrote:
 * the type chunks and type names of resources.arsc, every reference in its entries and in the compiled XML
 * files, and the R classes. Both types move as a whole, so the order of ids inside each stays as aapt made it.
 * Usage: java build/AnimTypeSwap.java <resource package .ap_> <folder of the generated R.java files>
 */
public class AnimTypeSwap {
    /**
     * Res_value data types whose data is a resource id; values of any other type, such as plain
     * integers, are left alone even when they look like 0x7f01xxxx.
     */
    private static final int TYPE_REFERENCE = 0x01, TYPE_ATTRIBUTE = 0x02,
            TYPE_DYNAMIC_REFERENCE = 0x07, TYPE_DYNAMIC_ATTRIBUTE = 0x08;

    public static void main(String[] args) throws Exception {
        Path apk = Path.of(args[0]);
        // Writing to a sibling file means an exception before the move leaves the original package
        // untouched.
        Path out = Path.of(args[0] + ".tmp");
        try (ZipFile zip = new ZipFile(apk.toFile());
             ZipOutputStream zos = new ZipOutputStream(Files.newOutputStream(out))) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                byte[] data;
                try (InputStream in = zip.getInputStream(entry)) {
                    data = in.readAllBytes();
                }
                ByteBuffer buf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                if (entry.getName().equals("resources.arsc")) {
                    swapTable(buf);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && buf.getShort(0) == 0x0003) {
                    swapXml(buf);
                }
                ZipEntry copy = new ZipEntry(entry.getName());
                // A STORED entry must have its size and CRC set before putNextEntry; other entries
                // use the stream's default method, which computes them itself.
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setMethod(ZipEntry.STORED);
                    copy.setSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                zos.putNextEntry(copy);
                zos.write(data);
                zos.closeEntry();
            }
        }
        Files.move(out, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);

        List<Path> rFiles = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Path.of(args[1]))) {
            files.filter(p -> p.getFileName().toString().equals("R.java")).forEach(rFiles::add);
        }
        for (Path r : rFiles) {
            String text = Files.readString(r, StandardCharsets.UTF_8);
            // The placeholder keeps ids already turned into 0x7f02 from being turned back:
            // 0x7f010003 becomes 0x7fXX0003 and then 0x7f020003, while 0x7f020005 becomes
            // 0x7f010005.
            text = text.replace("0x7f01", "0x7fXX").replace("0x7f02", "0x7f01").replace("0x7fXX", "0x7f02");
            Files.writeString(r, text, StandardCharsets.UTF_8);
        }
    }

    /**
     * Only the type half of an id in package 0x7f changes, and the entry index stays: 0x7f010005
     * gives 0x7f020005. Ids of other packages or types, such as 0x7f030002, come back as given.
     */
    private static int swap(int id) {
        int type = id >>> 16;
        if (type == 0x7f01) {
            return 0x7f020000 | (id & 0xffff);
        }
        if (type == 0x7f02) {
            return 0x7f010000 | (id & 0xffff);
        }
        return id;
    }

    private static void swapAt(ByteBuffer buf, int pos) {
        buf.putInt(pos, swap(buf.getInt(pos)));
    }

    /** A Res_value at pos: size u16, res0 u8, dataType u8, data u32. */
    private static void swapValue(ByteBuffer buf, int pos) {
        int dataType = buf.get(pos + 3) & 0xff;
        if (dataType == TYPE_REFERENCE || dataType == TYPE_ATTRIBUTE
                || dataType == TYPE_DYNAMIC_REFERENCE || dataType == TYPE_DYNAMIC_ATTRIBUTE) {
            swapAt(buf, pos + 4);
        }
    }

    private static void swapTable(ByteBuffer buf) {
        // The table header size at offset 2 skips to the first child chunk, and each chunk's total
        // size at offset 4 steps to the next. Only package chunks (0x0200) are changed.
        int pos = buf.getShort(2) & 0xffff;
        while (pos < buf.limit()) {
            int size = buf.getInt(pos + 4);
            if (buf.getShort(pos) == 0x0200) {
                swapPackage(buf, pos, size);
            }
            pos += size;
        }
    }

    private static void swapPackage(ByteBuffer buf, int start, int size) {
        // The typeStrings field sits after the 8-byte chunk header, the 4-byte package id and the
        // 256-byte name, and is relative to the package start.
        int typeStrings = start + buf.getInt(start + 8 + 4 + 256);
        // the names of types 1 and 2 are the first two strings of the type string pool: swap their offsets
        int offsets = typeStrings + (buf.getShort(typeStrings + 2) & 0xffff);
        int first = buf.getInt(offsets);
        buf.putInt(offsets, buf.getInt(offsets + 4));
        buf.putInt(offsets + 4, first);

        // Walks the package's child chunks from the end of its header to the end of the package.
        int pos = start + (buf.getShort(start + 2) & 0xffff);
        while (pos < start + size) {
            int type = buf.getShort(pos) & 0xffff;
            int chunkSize = buf.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks hold the type id as a byte at offset 8,
            // and 3 - id maps 1 to 2 and 2 to 1.
            if (type == 0x0202 || type == 0x0201) {
                int id = buf.get(pos + 8) & 0xff;
                if (id == 1 || id == 2) {
                    buf.put(pos + 8, (byte) (3 - id));
                }
            }
            if (type == 0x0201) {
                swapEntries(buf, pos);
            }
            pos += chunkSize;
        }
    }

    private static void swapEntries(ByteBuffer buf, int chunk) {
        // The offsets array starts right after the header, whose size varies with the
        // configuration it holds, so it is read rather than assumed.
        int headerSize = buf.getShort(chunk + 2) & 0xffff;
        int entryCount = buf.getInt(chunk + 12);
        int entriesStart = chunk + buf.getInt(chunk + 16);
        for (int i = 0; i < entryCount; i++) {
            int offset = buf.getInt(chunk + headerSize + 4 * i);
            // -1 marks an index with no value in this configuration.
            if (offset == -1) {
                continue;
            }
            int entry = entriesStart + offset;
            int entrySize = buf.getShort(entry) & 0xffff;
            int flags = buf.getShort(entry + 2) & 0xffff;
            // A complex entry holds a parent reference at +8 and a count at +12, followed by count
            // 12-byte maps. Each map is a 4-byte name id and an 8-byte Res_value, and both may
            // hold ids.
            if ((flags & 0x0001) != 0) {
                swapAt(buf, entry + 8);
                int count = buf.getInt(entry + 12);
                for (int m = 0, map = entry + entrySize; m < count; m++, map += 12) {
                    swapAt(buf, map);
                    swapValue(buf, map + 4);
                }
            } else {
                // A simple entry's single Res_value follows its header, whose size is entrySize.
                swapValue(buf, entry + entrySize);
            }
        }
    }

    private static void swapXml(ByteBuffer buf) {
        int pos = buf.getShort(2) & 0xffff;
        while (pos < buf.limit()) {
            int type = buf.getShort(pos) & 0xffff;
            int headerSize = buf.getShort(pos + 2) & 0xffff;
            int size = buf.getInt(pos + 4);
            // The resource map is an array of u32 attribute ids after its header, each of which is
            // swapped.
            if (type == 0x0180) {
                for (int p = pos + headerSize; p < pos + size; p += 4) {
                    swapAt(buf, p);
                }
            } else if (type == 0x0102) {
                // In a start element, attributeStart, attributeSize and attributeCount sit at 8,
                // 10 and 12 past the header. Each attribute's typed value comes 12 bytes in, after
                // its namespace, name and raw value fields.
                int ext = pos + headerSize;
                int attributeStart = buf.getShort(ext + 8) & 0xffff;
                int attributeSize = buf.getShort(ext + 10) & 0xffff;
                int attributeCount = buf.getShort(ext + 12) & 0xffff;
                for (int a = 0; a < attributeCount; a++) {
                    swapValue(buf, ext + attributeStart + a * attributeSize + 12);
                }
            }
            pos += size;
        }
    }
}
