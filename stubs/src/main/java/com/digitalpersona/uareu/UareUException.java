// Stand-in for the DigitalPersona U.are.U SDK's UareUException, written for this project (not the
// vendor's code): the checked error a reader raises, here when it is used while closed.
package com.digitalpersona.uareu;

public class UareUException extends Exception {

    public UareUException(String message) {
        super(message);
    }
}
