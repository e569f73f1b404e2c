/*
 * Holds a VerifyToken and TicketID pair. The fields are package-private and have no
 * @SerializedName, so under Gson's default naming the keys match the field names.
 */
package com.ralbedor.healthserviceresident.vo;

public class getVerifyTokenBean {


    String VerifyToken;
    String TicketID;

    public String getVerifyToken() {
        return VerifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        VerifyToken = verifyToken;
    }

    public String getTicketID() {
        return TicketID;
    }

    public void setTicketID(String ticketID) {
        TicketID = ticketID;
    }
}
