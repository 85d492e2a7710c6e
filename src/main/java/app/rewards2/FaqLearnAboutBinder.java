/*
 * Renders one extended FAQ response into the fragment's list when invoked with a
 * RewardsExtendedFaqResponse. A header view shows the response header and its HTML content. Each
 * section becomes a group titled by its name, with a single child row holding its HTML content.
 * The fragment's binding must be set before invoke runs; a null binding goes to
 * Preconditions.throwUninitialized instead of drawing anything.
 */
package app.rewards2;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.databinding.FaqListBindingBase;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.RewardsExtendedFaqResponse;
import com.evvemex.aasmartfuel.ui.rewards.RewardsExtendedFaqFragment;

import adapters.TextBindingAdapters;

import support.AppLocaleSupport;
import kotlin.collections.CollectionsKt;
import checks.Preconditions;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class FaqLearnAboutBinder extends Lambda implements Function1 {
  public final RewardsExtendedFaqFragment fragment;

  public final View view;

  public FaqLearnAboutBinder(RewardsExtendedFaqFragment fragment, View view) {
    super(1);
    this.fragment = fragment;
    this.view = view;
  }

  @Override
  public final Object invoke(Object o) {
    RewardsExtendedFaqResponse response = (RewardsExtendedFaqResponse) o;
    RewardsExtendedFaqFragment fragment = this.fragment;
    FaqListBindingBase binding = fragment.binding;
    if (binding != null) {
      // Inflated with no parent and attachToRoot false because the list attaches it itself through
      // addHeaderView below.
      View header = LayoutInflater.from(binding.getRoot().getContext()).inflate(R.layout.learn_about_header, null, false);
      ((TextView) header.findViewById(R.id.header)).setText((CharSequence) response.getHeader());
      TextView description = (TextView) header.findViewById(R.id.description);
      // Without LinkMovementMethod, links in the HTML content are drawn but do not react to taps.
      description.setMovementMethod(LinkMovementMethod.getInstance());
      CharSequence content = TextBindingAdapters.getHtml(response.getContent());
      description.setText(content);
      binding.faqList.addHeaderView(header);
      binding = fragment.binding;
      if (binding != null) {
        Context context = this.view.getContext();
        // One group per section, keyed by its title
        Iterable<RewardsExtendedFaqResponse.Section> sections = response.getSections();
        // Capacity is the section count when sections is a Collection, otherwise 10; it only
        // presizes the list.
        ArrayList groups = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sections, 10));
        for (RewardsExtendedFaqResponse.Section section : sections) {
          groups.add(AppLocaleSupport.mapOf(new Pair("title", section.getName())));
        }
        String[] groupKeys = {"title"};
        // Index-paired with groupKeys: the value under "title" in each group map is shown in the
        // view with id R.id.title.
        int[] groupViewIds = {com.evvemex.aasmartfuel.R.id.title};
        // One child per section holding its HTML content
        Iterable<RewardsExtendedFaqResponse.Section> childSections = response.getSections();
        ArrayList children = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(childSections, 10));
        for (RewardsExtendedFaqResponse.Section section : childSections) {
          // Each child list holds exactly one map, so every group expands to one content row;
          // group i and child list i match only while getSections() yields the same order on both
          // passes.
          children.add(CollectionsKt.listOf(AppLocaleSupport.mapOf(new Pair("content", TextBindingAdapters.getHtml(section.getContent())))));
        }
        String[] childKeys = {"content"};
        int[] childViewIds = {com.evvemex.aasmartfuel.R.id.content};
        binding.faqList.setAdapter(new FaqSectionsAdapter(context, groups, groupKeys, groupViewIds, children, childKeys, childViewIds));
        return Unit.INSTANCE;
      }
      Preconditions.throwUninitialized("binding");
      // Reached only if throwUninitialized returns; throw null then raises NullPointerException,
      // so the method never falls through without a value.
      throw null;
    } else {
      String property = "binding";
      Preconditions.throwUninitialized(property);
      throw null;
    }
  }
}
