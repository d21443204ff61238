// Stand-in for AnyLayer (goweii, JitPack only): the members the app calls; a dialog layer shown in an android.app.Dialog.
package per.goweii.anylayer;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.List;

public class DialogLayer extends Layer {
    private final Context context;
    private final Dialog dialog;
    private View content;
    private int gravity = Gravity.CENTER;
    private boolean dim;
    private AnimatorCreator animatorCreator;
    private final List<DataBinder> binders = new ArrayList<>();
    private final List<Object[]> clicks = new ArrayList<>();

    DialogLayer(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public DialogLayer contentView(int layoutId) {
        content = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    public DialogLayer contentView(View view) {
        content = view;
        return this;
    }

    public DialogLayer backgroundDimDefault() {
        dim = true;
        return this;
    }

    public DialogLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public DialogLayer contentAnimator(AnimatorCreator creator) {
        animatorCreator = creator;
        return this;
    }

    public DialogLayer onClick(OnClickListener listener, int... viewIds) {
        clicks.add(new Object[]{listener, viewIds});
        return this;
    }

    public DialogLayer bindData(DataBinder binder) {
        binders.add(binder);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> V getView(int id) {
        return content == null ? null : (V) content.findViewById(id);
    }

    @Override
    public void show() {
        if (content == null) return;
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            if (dim) window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        for (Object[] click : clicks) {
            OnClickListener listener = (OnClickListener) click[0];
            for (int id : (int[]) click[1]) {
                View v = content.findViewById(id);
                if (v != null) v.setOnClickListener(view -> listener.onClick(this, view));
            }
        }
        for (DataBinder binder : binders) binder.bindData(this);
        dialog.show();
        if (animatorCreator != null) {
            Animator in = animatorCreator.createInAnimator(content);
            if (in != null) in.start();
        }
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public boolean isShown() {
        return dialog.isShowing();
    }
}
