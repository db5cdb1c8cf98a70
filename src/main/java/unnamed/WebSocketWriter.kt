/*
 * Writes client WebSocket frames to a buffered sink. Control frames and data messages both get FIN
 * set, a fresh 4-byte random mask and a payload XOR-masked in place. Messages are staged in
 * messageBuffer, optionally deflated and flagged with RSV1, then given a 7-, 16- or 64-bit length.
 * Each write flushes the sink, and writes after close throw.
 */
package unnamed

import java.io.Closeable
import java.util.Random
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okhttp3.internal.closeQuietly

/** The empty stored deflate block a compressed message ends with (RFC 7692). */
private val EMPTY_DEFLATE_BLOCK: ByteString = "0000ffff".decodeHex()

class WebSocketWriter (
    private val sink: BufferedSink,
    private val random: Random?,
    private val compress: Boolean,
    private val noContextTakeover: Boolean,
    private val minimumCompressSize: Long
) : Closeable {

    // Holds one message's payload through optional compression and masking, and is drained into
    // the sink by the final write.
    private val messageBuffer = Buffer()
    private val sinkBuffer: Buffer = sink.buffer
    private var closed = false

    // 用于压缩消息的 Sink
    private var deflater: DeflateSink? = null

    // 每一帧复用的掩码键与游标
    private val maskKey = ByteArray(4)
    // Reused across frames, so it is closed after each masking pass; okio will not attach a cursor
    // that is still attached.
    private val maskCursor = Buffer.UnsafeCursor()
    /**
     *
     * 写入控制帧。
     * 控制帧的载荷长度必须小于或等于 125 字节。
     *
     * @param frameType 控制帧的操作码（opcode）。
     * @param payload 控制帧的载荷数据。
     *
     *
     */
    fun writeControlFrame(payload: ByteString, frameType: Int) {
        if (closed) error("closed")
        val payloadSize = payload.size
        // An over-limit payload is logged and nothing is written, so the caller gets no exception.
        if (payloadSize > 125) {
            Logger2.logError("Payload size must be less than or equal to 125")
            return
        }
        val b0 = sinkBuffer
        // 设置 FIN 位
        b0.writeByte(0x80 or frameType)
        // 设置 MASK 位并写入载荷长度
        b0.writeByte(0x80 or payloadSize)
        // 随机生成掩码，以满足 WebSocket 协议要求。
        random!!.nextBytes(maskKey)
        b0.write(maskKey)
        if (payloadSize > 0) {
            // 处理载荷，写入 二进制数据 并 加掩码
            val payloadStart = b0.size
            b0.write(payload)
            // 将帧掩码应用于缓冲区。
            b0.readAndWriteUnsafe(maskCursor)
            maskCursor.seek(payloadStart)
            var keyIndex = 0
            // Walks the buffer one segment at a time. keyIndex carries over between segments, so
            // byte i is XORed with maskKey[i % 4]; for example, the sixth byte uses maskKey[1].
            do {
                val data = maskCursor.data
                var start = maskCursor.start
                val end = maskCursor.end
                if (data != null) {
                    while (start < end) {
                        keyIndex %= maskKey.size
                        data[start] = (data[start].toInt() xor maskKey[keyIndex].toInt()).toByte()
                        start++
                        keyIndex++
                    }
                }
            } while (maskCursor.next() != -1)
            maskCursor.close()
        }
        sink.flush()
    }

    /**
     * 写入消息帧；启用压缩且载荷足够大时先压缩载荷。
     */
    fun writeMessageFrame(payload: ByteString, frameType: Int) {
        if (closed) error("closed")
        val b1: Buffer = messageBuffer
        b1.write(payload)
        // 1000 0000 代表 最终帧
        var b0 = frameType or 0x80
        if (compress && payload.size >= minimumCompressSize) {
            var defSink = deflater
            if (defSink == null) defSink = DeflateSink(noContextTakeover).also { deflater = it }
            // 压缩
            val deflaterSink = defSink.deflaterSink
            val deflatedBytes = defSink.buffer
            // The deflate buffer must be empty before a message starts; otherwise the call returns
            // after logging, without framing anything.
            if (deflatedBytes.size != 0L) {
                Logger2.logError("Failed requirement.")
                return
            }
            // With rawMode set, the deflater is reset before every compressed message.
            if (defSink.rawMode) {
                defSink.deflater.reset()
            }
            // Moves all staged bytes into the deflater, emptying messageBuffer; flush then pushes
            // the compressed output into deflatedBytes.
            deflaterSink.write(b1, b1.size)
            deflaterSink.flush()
            // 去掉结尾的空压缩块，否则补一个 0 字节
            if (deflatedBytes.rangeEquals(deflatedBytes.size - EMPTY_DEFLATE_BLOCK.size, EMPTY_DEFLATE_BLOCK)) {
                val newSize = deflatedBytes.size - 4L
                deflatedBytes.readAndWriteUnsafe().use { cursor ->
                    cursor.resizeBuffer(newSize)
                }
            } else {
                deflatedBytes.writeByte(0)
            }
            // Refills the now-empty messageBuffer with the compressed bytes, which are then framed
            // like plain data.
            b1.write(deflatedBytes, deflatedBytes.size)
            // 压缩标志位 RSV1
            // 1000 0000 or 0100 0000 = 1100 0000
            b0 = frameType or 0xC0
        }

        val dataLength = b1.size

        sinkBuffer.apply {
            writeByte(b0)
            // 按载荷长度选择长度编码
            when {
                dataLength <= 125L -> writeByte(dataLength.toInt() or 0x80)
                dataLength <= 65535L -> {
                    writeByte(0xFE)
                    writeShort(dataLength.toInt()) // 头负载大小
                }

                else -> {
                    writeByte(0xFF)
                    writeLong(dataLength)
                }
            }
            // 数据必须使用掩码
            random!!.nextBytes(maskKey)
            write(maskKey)
            if (dataLength > 0) {
                b1.readAndWriteUnsafe(maskCursor)
                maskCursor.seek(0L)
                var keyIndex = 0
                do {
                    val data = maskCursor.data
                    var start = maskCursor.start
                    val end = maskCursor.end
                    if (data != null) {
                        while (start < end) {
                            keyIndex %= maskKey.size
                            data[start] = (data[start].toInt() xor maskKey[keyIndex].toInt()).toByte()
                            start++
                            keyIndex++
                        }
                    }
                } while (maskCursor.next() != -1)
                maskCursor.close()
            }
            // 将 消息载荷 内容 写入 输出缓冲区
            write(b1, dataLength)
        }
        sink.flush()
    }

    override fun close() {
        // Sets closed first so later writes throw, then closes the deflater and sink with errors
        // suppressed.
        closed = true
        deflater?.closeQuietly()
        sink.closeQuietly()
    }
}
