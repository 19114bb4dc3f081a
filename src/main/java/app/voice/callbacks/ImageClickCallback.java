package app.voice.callbacks;

/**
 * What a dynamic's details screen hands its voice views; they only keep it and read the screen
 * from it (a DynamicDetailsCallbacks).
 */
public interface ImageClickCallback {
}
