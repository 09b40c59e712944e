/*
 * Accepts a dialog click and routes it by kind to private handlers whose bodies are empty, so a
 * click through this listener has no effect.
 */
package app.player.listeners;

import android.content.DialogInterface;

public final class NoopDialogListener implements DialogInterface.OnClickListener
{
    /**
     * Kinds 0, 1 and 2 reach onButtonA, onButtonB and onButtonC; any other value returns at once.
     */
    public final int kind;

    public NoopDialogListener(int kind)
    {
        this.kind = kind;
    }

    private void onButtonA(DialogInterface dialog, int which)
    {
    }
    private void onButtonB(DialogInterface dialog, int which)
    {
    }
    private void onButtonC(DialogInterface dialog, int which)
    {
    }
    private void onButtonD(DialogInterface dialog, int which)
    {
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch(kind)
        {
        default:
            return;

        case 0: // '\0'
            onButtonA(dialog, which);
            return;

        case 1: // '\001'
            onButtonB(dialog, which);
            return;

        case 2: // '\002'
            onButtonC(dialog, which);
            break;
        }
    }
}
