// Stand-in for the DigitalPersona U.are.U SDK's Fmd, written for this project (not the vendor's
// code): the feature set the engine extracts from a fingerprint image (see Engine.CreateFmd for the
// stand-in's byte layout, which is not the ISO minutiae record the real engine writes).
package com.digitalpersona.uareu;

public class Fmd {

    public enum Format {
        ISO_19794_2_2005
    }

    private final byte[] data;

    Fmd(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
