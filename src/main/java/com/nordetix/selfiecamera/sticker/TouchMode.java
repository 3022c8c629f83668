package com.nordetix.selfiecamera.sticker;

/**
 * What a touch on a sticker does: nothing yet, move it, rotate and scale it by its handle, or
 * delete it by its handle.
 */
enum TouchMode {
    NONE, MOVE, ROTATE, DELETE
}
