package app.player.listeners;

import android.content.DialogInterface;

/**
 * Every kind ends in an empty handler, so clicks have no effect here.
 */
public final class NoopDialogListener implements DialogInterface.OnClickListener
{
    public final int kind;

    public NoopDialogListener(int i)
    {
        kind = i;
    }

    private void onButtonA(DialogInterface dialoginterface, int i)
    {
    }
    private void onButtonB(DialogInterface dialoginterface, int i)
    {
    }
    private void onButtonC(DialogInterface dialoginterface, int i)
    {
    }
    private void onButtonD(DialogInterface dialoginterface, int i)
    {
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        switch(kind)
        {
        // Unknown kinds return without calling any handler.
        default:
            return;

        case 0: // '\0'
            onButtonA(dialoginterface, i);
            return;

        case 1: // '\001'
            onButtonB(dialoginterface, i);
            return;

        case 2: // '\002'
            onButtonC(dialoginterface, i);
            break;
        }
    }
}
