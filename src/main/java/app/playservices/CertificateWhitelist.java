/*
 * Exposes a fixed array of the two certificates held in SignatureSets.
 */
package app.playservices;

public abstract class CertificateWhitelist {

    public static final GoogleCertificate[] allowedCertificates = new GoogleCertificate[]{SignatureSets.firstCertificate, SignatureSets.secondCertificate};
}
