/*
 * Names four display lifecycle states: start, stop, pause and resume.
 */
package com.nordetix.selfiecamera.widget;

enum DisplayState {
    START, STOP, PAUSE, RESUME
}
