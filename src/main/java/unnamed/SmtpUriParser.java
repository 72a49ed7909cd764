/*
 * Parses SMTP-style text into an email result with one address and an optional subject and body.
 */
package unnamed;

public final class SmtpUriParser extends ResultTextParser {

  @Override
  public SmtpResult parse(DecodeResult result) {
    String rawText = getMassagedText(result);
    // Only these two exact spellings match; "Smtp:" returns null.
    if (!rawText.startsWith("smtp:") && !rawText.startsWith("SMTP:")) {
      return null;
    }
    String emailAddress = rawText.substring(5);
    String subject;
    String body;
    int colonIndex = emailAddress.indexOf(':');
    if (colonIndex >= 0) {
      subject = emailAddress.substring(colonIndex + 1);
      emailAddress = emailAddress.substring(0, colonIndex);
      colonIndex = subject.indexOf(':');
      if (colonIndex >= 0) {
        body = subject.substring(colonIndex + 1);
        subject = subject.substring(0, colonIndex);
      } else {
        body = null;
      }
    } else {
      subject = null;
      body = null;
    }
    return new SmtpResult(new String[]{emailAddress}, null, null, subject, body);
  }

}
