package unnamed;

public final class RefusedStreamHandler extends ErrorHandlerBase {
    @Override // unnamed.ErrorHandlerBase
    public final void handle(FrameWriter frameWriter) {
        frameWriter.writeRst(ErrorCode.REFUSED_STREAM, null);
    }
}
