/*
 * Dagger component that fills the @Inject fields of this feature's screens, using PartyWorldModule
 * plus the bindings exposed by ActivityComponent. A screen has to call the inject overload for its
 * own type on a built component before it uses any injected field. Until then, those fields stay
 * unset.
 */
package com.renrira.injection.component

import com.base.injection.PerComponentScope
import com.base.injection.component.ActivityComponent
import com.renrira.injection.module.PartyWorldModule
import com.renrira.ui.activity.FxStudyNoteActivity
import com.renrira.ui.activity.InformationBulletinDetailActivity
import com.renrira.ui.activity.MyVoluntaryActivity
import com.renrira.ui.activity.OnlineTestActivity
import com.renrira.ui.activity.VoteDetailActivity
import com.renrira.ui.fragment.FindFragment
import com.renrira.ui.fragment.InformationBulletinFragment
import com.renrira.ui.fragment.LetterResponsibilityFragment
import com.renrira.ui.fragment.OnlineTestFragment
import com.renrira.ui.fragment.PartyWorldFragment
import com.renrira.ui.fragment.TinyWishListFragment
import com.renrira.ui.fragment.VoluntaryFragment
import dagger.Component

/**
 * PerComponentScope ties scoped bindings to one component instance. Because ActivityComponent is a
 * dependency, its instance must be supplied when the component is built.
 */
@PerComponentScope
@Component(dependencies = arrayOf(ActivityComponent::class), modules = arrayOf(PartyWorldModule::class))
interface PartyWorldComponent {
  fun inject(fragment: VoluntaryFragment)

  fun inject(fragment: PartyWorldFragment)
  fun inject(fragment: FindFragment)
  fun inject(fragment: LetterResponsibilityFragment)
  fun inject(activity: VoteDetailActivity)
  fun inject(activity: OnlineTestActivity)
  fun inject(fragment: OnlineTestFragment)
  fun inject(activity: InformationBulletinDetailActivity)
  /**
   * This overload takes MyVoluntaryActivity, whatever the parameter is called. Dagger chooses the
   * overload by the declared type alone.
   */
  fun inject(fragment: MyVoluntaryActivity)
  fun inject(fragment: TinyWishListFragment)
  fun inject(fragment: InformationBulletinFragment)
  fun inject(activity: FxStudyNoteActivity)
}
