package app.support;

/**
 * One message of a support ticket. sender is "soporte" for the support team's replies; timestamp
 * is the ISO time the server stored it at (null while it is being sent), also read as sentAt.
 */
public class ChatMessage {
    public String text;
    public String sender;
    public String timestamp;
    /**
     * poll sets it to the same value as timestamp.
     */
    public String sentAt;
}
