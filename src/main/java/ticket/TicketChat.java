package ticket;

/**
 * A support ticket's chat, which reloads its messages once one of them has been sent.
 */
public interface TicketChat {
    void refreshMessages();

    /**
     * A sent message triggers only a full reload of the chat's messages.
     */
    static void onMessageSent(TicketChat chat) {
        chat.refreshMessages();
    }
}
