/*
 * Adapts LiveData updates to several screens, with kind choosing how onChanged treats each value
 * and target holding the screen or view to update. Kinds 1, 3 and 4 pass lists to submitList,
 * which sets a new adapter on the matching recycler view and adjusts empty-state views. Kind 2
 * switches a progress button, and kind 0 attaches a view-binding lifecycle observer. Any other
 * kind treats the value as a File and offers it to other apps through a content URI chooser.
 */
package app.ui.common;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import checks.Preconditions;
import app.databinding.AbstractMessagesBinding;
import app.databinding.RecyclerListBaseBinding;
import app.messages.MessagesAdapter;
import app.receiver.PathRootResolver;
import app.transactions.TransactionsAdapter;
import app.util.StringBuilderUtils;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$onChanged$1;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.messages.MessagesActivity;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RewardPartnersActivity;
import com.evvemex.aasmartfuel.ui.webview.YIRWebViewActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import partner.removal.PartnerAdapter;

public final class ObservedCallback implements Observer {
    /**
     * 0 to 4 have their own branch in onChanged; any other value takes the file-sharing branch.
     */
    public final int kind;
    public final Object target;

    public ObservedCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                // A null owner or lifecycle is ignored, so no observer is attached.
                LifecycleOwner owner = (LifecycleOwner) obj;
                if (owner != null) {
                    Lifecycle lifecycle = owner.getLifecycle();
                    if (lifecycle != null) {
                        lifecycle.addObserver(new FragmentViewBindingDelegate$1$viewLifecycleOwnerLiveDataObserver$1$onChanged$1((FragmentViewBindingDelegate) target));
                        return;
                    }
                    return;
                }
                return;
            }
            case 1:
                submitList((List) obj);
                return;
            case 2:
                // The Boolean must be non-null: true shows the button's progress state and false
                // hides it.
                Boolean bool = (Boolean) obj;
                Preconditions.checkValueNotNull(bool, "it");
                if (bool.booleanValue()) {
                    ((ProgressButton) target).showProgress();
                    return;
                } else {
                    ((ProgressButton) target).hideProgress();
                    return;
                }
            case 3:
                submitList((List) obj);
                return;
            case 4:
                submitList((List) obj);
                return;
            default: {
                // A null file is ignored, so an empty value starts no share.
                File file = (File) obj;
                if (file != null) {
                    YIRWebViewActivity yIRWebViewActivity = (YIRWebViewActivity) target;
                    int stable = YIRWebViewActivity.stable;
                    yIRWebViewActivity.getClass();
                    // Builds a content URI for the file under the closest configured provider root and shares it
                    PathRootResolver resolver = PathRootResolver.forProvider(yIRWebViewActivity, "com.evvemex.aasmartfuel.provider");
                    String canonicalPath;
                    try {
                        // The canonical form resolves links and dot segments, so the prefix match
                        // below compares real locations; an IOException becomes an
                        // IllegalArgumentException.
                        canonicalPath = file.getCanonicalPath();
                    } catch (IOException unused) {
                        throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
                    }
                    Map.Entry entry = null;
                    // Keeps the root whose path is the longest prefix of the file path, so for
                    // /data/files/a/b.pdf a root at /data/files/a wins over one at /data/files.
                    for (Map.Entry entry2 : (Set<Map.Entry>) resolver.rootsByName.entrySet()) {
                        String path = ((File) entry2.getValue()).getPath();
                        if (canonicalPath.startsWith(path) && (entry == null || path.length() > ((File) entry.getValue()).getPath().length())) {
                            entry = entry2;
                        }
                    }
                    if (entry == null) {
                        throw new IllegalArgumentException(StringBuilderUtils.concat("Failed to find configured root that contains ", canonicalPath));
                    }
                    String path2 = ((File) entry.getValue()).getPath();
                    // Strips the root path and its separator so only the relative part remains:
                    // with root /data/files and file /data/files/a/b.pdf, the remainder is
                    // a/b.pdf.
                    String substring = path2.endsWith("/") ? canonicalPath.substring(path2.length()) : canonicalPath.substring(path2.length() + 1);
                    // Root name and remainder are encoded separately, with slashes in the
                    // remainder kept, which gives a path such as name/a/b.pdf.
                    String encodedPath = Uri.encode((String) entry.getKey()) + "/" + Uri.encode(substring, "/");
                    Uri uri = new Uri.Builder().scheme("content").authority(resolver.authority).encodedPath(encodedPath).build();
                    if (uri != null) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.SEND");
                        intent.addFlags(1);
                        // The MIME type comes from the content resolver for the built URI, and the
                        // same URI goes in the stream extra for the receiving app.
                        intent.setDataAndType(uri, yIRWebViewActivity.getContentResolver().getType(uri));
                        intent.putExtra("android.intent.extra.STREAM", uri);
                        yIRWebViewActivity.startActivity(Intent.createChooser(intent, "Choose an app"));
                    }
                }
                return;
            }
        }
    }

    /**
     * Each call sets a fresh adapter rather than updating the existing one, so every emission
     * rebuilds the shown list.
     */
    public final void submitList(List list) {
        switch (kind) {
            // The list must be an ArrayList for the messages adapter, and the empty-state text's
            // visibility follows whether the list is empty.
            case 1: {
                MessagesActivity messagesActivity = (MessagesActivity) target;
                AbstractMessagesBinding binding = messagesActivity.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedProperty("binding");
                    throw null;
                }
                MessagesAdapter messagesAdapter = new MessagesAdapter((ArrayList) list, messagesActivity);
                binding.messagesList.setAdapter(messagesAdapter);
                if (list.isEmpty()) {
                    AbstractMessagesBinding binding1 = messagesActivity.binding;
                    if (binding1 == null) {
                        Preconditions.throwUninitializedProperty("binding");
                        throw null;
                    }
                    binding1.noMessagesText.setVisibility(0);
                    return;
                }
                binding.noMessagesText.setVisibility(8);
                return;
            }
            case 3: {
                // A null or empty list skips the adapter and changes the title and footer texts'
                // visibility; a non-empty list sets a new adapter and leaves those texts as they
                // are.
                if (list != null && (list.isEmpty() ^ true)) {
                    RecyclerListBaseBinding binding2 = ((RewardPartnersActivity) target).getBinding();
                    PartnerAdapter partnerAdapter = new PartnerAdapter(list);
                    binding2.itemsRecyclerView.setAdapter(partnerAdapter);
                    return;
                }
                RewardPartnersActivity rewardPartnersActivity = (RewardPartnersActivity) target;
                rewardPartnersActivity.getBinding().titleText.setVisibility(0);
                rewardPartnersActivity.getBinding().footerText.setVisibility(0);
                return;
            }
            // Kind 4 treats target as a View; if it has no transaction history list nothing
            // happens, otherwise the list must be non-null.
            default:
                View view = (View) target;
                if (view.findViewById(R.id.transaction_history_recycler_view) != null) {
                    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.transaction_history_recycler_view);
                    Preconditions.checkValueNotNull(list, "it");
                    recyclerView.setAdapter(new TransactionsAdapter(list));
                    if (list.isEmpty()) {
                        view.findViewById(R.id.no_transactions_txt).setVisibility(0);
                    } else {
                        view.findViewById(R.id.no_transactions_txt).setVisibility(8);
                    }
                }
                return;
        }
    }
}
