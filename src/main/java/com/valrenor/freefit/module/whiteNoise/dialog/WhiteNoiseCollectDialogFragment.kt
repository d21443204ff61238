/*
 * Shows the user's collected white-noise tracks in a bottom sheet, loading them page by page from
 * the repository into the shared App.getInstance().beans list that the adapter displays. Tapping a
 * row's cancel icon sends an uncollect request; on success it removes the track, syncs
 * WhiteNoiseActivity.bean and posts OnCollectedChanged on EventBus. Tapping elsewhere on a row
 * saves the track to Hawk, starts WhiteNoiseService with its music URL and closes the sheet. A
 * mode label cycles through three play modes stored under the "white_noise_mode" Hawk key. Every
 * request goes into one CompositeDisposable that is cleared in onDestroyView, and result handlers
 * skip UI work once the activity is gone or finishing.
 */
package com.valrenor.freefit.module.whiteNoise.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.databinding.FragmentWhiteNoiseCollectDialogBinding
import com.valrenor.freefit.event.EventManager
import com.valrenor.freefit.module.ifly.util.MediaPlayerUtils
import com.valrenor.freefit.module.whiteNoise.activity.WhiteNoiseActivity
import com.valrenor.freefit.module.whiteNoise.adapter.WhiteNoiseCollectAdapter
import com.valrenor.freefit.module.whiteNoise.bean.WhiteNoiseBean
import com.valrenor.freefit.module.whiteNoise.service.WhiteNoiseService
import com.valrenor.freefit.net.bean.BaseResult
import com.valrenor.freefit.net.bean.request.WhiteNoiseCollectedRequest
import com.valrenor.freefit.net.bean.response.CollectList
import com.valrenor.freefit.utils.RxSchedulers
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.orhanobut.hawk.Hawk
import io.reactivex.disposables.CompositeDisposable
import me.drakeet.support.toast.ToastCompat
import org.greenrobot.eventbus.EventBus

class WhiteNoiseCollectDialogFragment : BottomSheetDialogFragment(), View.OnClickListener,
    BaseQuickAdapter.OnItemClickListener {
    private lateinit var viewBinding: FragmentWhiteNoiseCollectDialogBinding
    /**
     * Last page requested; starts at 1 and only the load-more listener advances it, while
     * parseData reads it to decide between replacing and appending.
     */
    private var pageNo: Int = 1
    private var pageSize: Int = 30
    /**
     * Total count reported by the server; load-more stays on while it exceeds the loaded count,
     * e.g. 75 total with 60 loaded after two pages of 30.
     */
    private var totalNum: Int = 0

    //用于管理接口请求的Disposable
    private val compositeDisposable = CompositeDisposable()

    private var adapter: WhiteNoiseCollectAdapter? = null

    /**
     * 0, 1 and 2 select the loop, random and single-loop labels; any other value leaves the label
     * as it is.
     */
    private var mode = 0

    /**
     * Set only when the host context implements the interface; otherwise dismissal notifies no
     * one.
     */
    private var dismissListener: OnCollectDialogDismissListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dismissListener = if (context is OnCollectDialogDismissListener) {
            context
        } else {
            null
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including the one triggered after an item is tapped.
        dismissListener?.onCollectDialogDismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds here so initView and initData can use the views before the root is returned;
        // inflates with the fragment's own layoutInflater rather than the parameter.
        viewBinding = FragmentWhiteNoiseCollectDialogBinding.inflate(layoutInflater)
        initView()
        initData()
        return viewBinding.root
    }

    private fun initView() {
        // Only the mode switch is hidden in this case; initData still reads the stored mode and
        // updates the hidden label.
        if (App.getInstance().isEarphonesApp) {
            viewBinding.whiteNoiseCollectModeTv.visibility = View.GONE
        }

        viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // The adapter shows the shared list directly, so every change to that list is followed by
        // notifyDataSetChanged.
        adapter = WhiteNoiseCollectAdapter(requireActivity(), App.getInstance().beans)
        viewBinding.recyclerView.adapter = adapter
        adapter?.setOnItemClickListener(this)
        viewBinding.whiteNoiseCollectModeTv.setOnClickListener(this)

        // Pull-to-refresh is off, so page 1 is loaded only once, from initData.
        viewBinding.refreshLayout.setEnableRefresh(false)
        viewBinding.refreshLayout.setOnLoadMoreListener {
            if (activity != null && !requireActivity().isFinishing) {
                // With 75 total and 60 loaded this requests page 3; finishLoadMore(3000) stops the
                // spinner after 3000 ms even if no response comes.
                if (totalNum > App.getInstance().beans.size) {
                    // Pre-increment stores the new page in the field before the request, so
                    // parseData sees a page above 1 and appends.
                    getWhiteNoiseCollectData(++pageNo, pageSize)
                    it.finishLoadMore(3000)
                } else {
                    it.finishLoadMore()
                }
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // The cancel icon uncollects; any other view, including a null one, counts as a play tap.
        if (view?.id == R.id.item_white_noise_collect_cancel_iv) {
            changeCollectStatus(position)
        } else {
            // Stops current playback before the service is started for the chosen track.
            MediaPlayerUtils.stopPlay()
            playMusic(position)
            dismiss()
        }
    }

    private fun initData() {
        // Falls back to 0, loop mode, when nothing has been stored.
        mode = Hawk.get("white_noise_mode", 0)
        updateMode()
        getWhiteNoiseCollectData(pageNo, pageSize)
    }

    private fun updateMode() {
        when (mode) {
            0 -> {
                viewBinding.whiteNoiseCollectModeTv.text =
                    getString(R.string.white_noise_collect_loop_mode_title)
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.white_noise_collect_loop_mode_icon
                )
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                viewBinding.whiteNoiseCollectModeTv.setCompoundDrawablesRelative(
                    drawable,
                    null,
                    null,
                    null
                )
            }

            1 -> {
                viewBinding.whiteNoiseCollectModeTv.text =
                    getString(R.string.white_noise_collect_random_mode_title)
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.white_noise_collect_random_mode_icon
                )
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                viewBinding.whiteNoiseCollectModeTv.setCompoundDrawablesRelative(
                    drawable,
                    null,
                    null,
                    null
                )
            }

            2 -> {
                viewBinding.whiteNoiseCollectModeTv.text =
                    getString(R.string.white_noise_collect_single_loop_mode_title)
                val drawable = ContextCompat.getDrawable(
                    requireContext(),
                    R.mipmap.white_noise_collect_single_loop_mode_icon
                )
                drawable?.setBounds(
                    0,
                    0,
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight
                )
                viewBinding.whiteNoiseCollectModeTv.setCompoundDrawablesRelative(
                    drawable,
                    null,
                    null,
                    null
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The dialog may be null, so the cast and every access are null-safe.
        val dialog = dialog as BottomSheetDialog?
        dialog?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.attributes?.windowAnimations = R.style.BottomSheetAnimation
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.white_noise_collect_mode_tv -> {
                // Cycles 0 to 1 to 2 and back to 0, and is saved at once so the next opening
                // restores it.
                mode = (++mode) % 3
                Hawk.put("white_noise_mode", mode)
                updateMode()
            }
        }
    }

    private fun changeCollectStatus(position: Int) {
        // Position indexes the shared list; the bean is captured now so the callback removes by id
        // even if the list has changed since.
        val bean = App.getInstance().beans[position]
        System.out.println("devlog-----------------id==" + bean.id)
        val request = WhiteNoiseCollectedRequest(bean.id, false)
        val disposable = App.getInstance().repository.changeCollectStatus(request)
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .subscribe(
                {
                    if (it.resultStatus) {
                        // Removes every entry with this id, duplicates included.
                        App.getInstance().beans.removeAll { e -> e.id == bean.id }
                        adapter?.notifyDataSetChanged()

                        // Keeps the player screen's current track in step when it is the one just
                        // uncollected.
                        if (WhiteNoiseActivity.bean != null && bean.id == WhiteNoiseActivity.bean!!.id) {
                            WhiteNoiseActivity.bean!!.collectStatus = false
                        }

                        // Other screens learn of the change through this event carrying the id and
                        // false.
                        EventBus.getDefault().post(
                            EventManager.OnCollectedChanged(
                                bean.id,
                                false
                            )
                        )
                    }
                },
                {
                    // On failure nothing is removed and only a toast is shown.
                    showError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun playMusic(position: Int) {
        val bean = App.getInstance().beans[position]

        // Records the chosen track under these Hawk keys so it persists beyond this dialog.
        Hawk.put("white_noise_img_id", bean.id)
        Hawk.put("white_noise_img_url", bean.imgUrl)
        Hawk.put("white_noise_music_url", bean.musicUrl)
        Hawk.put("white_noise_music_name", bean.name)
        Hawk.put("white_noise_collect_status", bean.collectStatus)

        val intent = Intent(requireActivity(), WhiteNoiseService::class.java)
        intent.putExtra("music_url", bean.musicUrl)
        // Android O and later require a foreground-service start for background launches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            requireActivity().startForegroundService(intent)
        } else {
            requireActivity().startService(intent)
        }

        // Clears every flag first so only the chosen bean is marked playing.
        for (e in App.getInstance().beans) {
            e.isPlaying = false
        }
        bean.isPlaying = true
        adapter?.notifyDataSetChanged()
    }

    private fun getWhiteNoiseCollectData(pageNo: Int, pageSize: Int) {
        // The language code comes from a string resource, so the request follows the app's
        // localized resources.
        val languageCode = getString(R.string.app_language)
        val disposable = App.getInstance().repository.getWhiteNoiseCollectData(
            pageNo,
            pageSize,
            languageCode
        )
            .compose(RxSchedulers.rxSchedulerObservableHelper())
            .subscribe(
                {
                    parseData(it)
                },
                {
                    showError(it)
                }
            )
        compositeDisposable.add(disposable)
    }

    private fun parseData(result: BaseResult<CollectList>) {
        // The response can arrive after the activity has finished; then nothing is touched.
        if (activity != null && !requireActivity().isFinishing) {
            viewBinding.refreshLayout.finishLoadMore()

            if (result.resultStatus) {
                // Page 1 replaces the shared list; later pages are appended to it.
                if (pageNo == 1) {
                    App.getInstance().beans.clear()
                }
                totalNum = result.resultData.num

                for (e in result.resultData.collectList) {
                    val whiteNoiseBean = WhiteNoiseBean()
                    whiteNoiseBean.name = e.musicName
                    whiteNoiseBean.musicUrl = e.musicUrl
                    whiteNoiseBean.imgUrl = e.musicCover
                    whiteNoiseBean.id = e.id
                    whiteNoiseBean.collectStatus = e.collectStatus
                    // Marks a row as playing only if it is the activity's current track and the
                    // player is actually playing.
                    if (WhiteNoiseActivity.bean != null && whiteNoiseBean.id == WhiteNoiseActivity.bean!!.id &&
                        MediaPlayerUtils.isPlaying()
                    ) {
                        whiteNoiseBean.isPlaying = true
                    }
                    App.getInstance().beans.add(whiteNoiseBean)
                }

                adapter?.notifyDataSetChanged()

                // Load-more turns off once everything reported by the server has been loaded.
                if (totalNum > App.getInstance().beans.size) {
                    viewBinding.refreshLayout.setEnableLoadMore(true)
                } else {
                    viewBinding.refreshLayout.setEnableLoadMore(false)
                }
            }
        }
    }

    private fun showError(it: Throwable) {
        if (activity != null && !requireActivity().isFinishing) {
            if (viewBinding.refreshLayout.isLoading) {
                viewBinding.refreshLayout.finishLoadMore()
            }
            // A 401 is detected only from the throwable's text and reported as a login timeout;
            // every other error shows the generic service message.
            if (it.toString().contains("401")) {
                ToastCompat.makeText(
                    requireActivity(), R.string.login_time_out, Toast.LENGTH_SHORT
                ).show()
            } else {
                ToastCompat.makeText(
                    requireActivity(), R.string.service_error, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels pending requests so their callbacks don't reach the destroyed view; clear keeps
        // the container usable afterwards.
        compositeDisposable.clear() //取消控制器订阅
    }

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity) {
            val fragment = WhiteNoiseCollectDialogFragment()
            fragment.show(activity.supportFragmentManager, fragment.tag)
        }
    }

    /**
     * Implemented by the host activity to be told when the sheet closes.
     */
    interface OnCollectDialogDismissListener {
        fun onCollectDialogDismiss()
    }
}
