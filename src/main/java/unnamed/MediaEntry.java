package unnamed;

/**
 * One media file found by SystemUtils.scanMediaFiles: where it lies, its mime type, size,
 * dimensions, duration (video and audio) and modification time in seconds.
 */
public final class MediaEntry {
    public long id;
    public long hashKey;
    public String filePath;
    public String absolutePath;
    public String fileName;
    public String folderName;
    public long duration;
    public int mediaType;
    public String extension;
    public int width;
    public int height;
    public long size;
    public long modifiedTime;
    public String legacyPath;
}
