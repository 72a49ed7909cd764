/*
 * Holds an e-mail read from a barcode (recipient lists, subject and body) and reports it to zxing
 * as an EMAIL_ADDRESS result; getDisplayResult joins the parts that are present into one text.
 */
package unnamed;

import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ParsedResultType;

/**
 * An e-mail to send, read from a barcode: recipients, subject and body, each possibly null.
 */
public final class SmtpResult extends ParsedResult {

    public final String[] tos;
    public final String[] ccs;
    public final String[] bccs;
    public final String subject;
    public final String body;

    public SmtpResult(String[] tos, String[] ccs, String[] bccs, String subject, String body) {
        super(ParsedResultType.EMAIL_ADDRESS);
        this.tos = tos;
        this.ccs = ccs;
        this.bccs = bccs;
        this.subject = subject;
        this.body = body;
    }

    @Override
    public String getDisplayResult() {
        StringBuilder result = new StringBuilder(30);
        // The order is to, cc and bcc addresses, then subject, then body; zxing's maybeAppend
        // skips null parts and starts each added one on a new line.
        maybeAppend(tos, result);
        maybeAppend(ccs, result);
        maybeAppend(bccs, result);
        maybeAppend(subject, result);
        maybeAppend(body, result);
        return result.toString();
    }
}
