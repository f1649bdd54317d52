/*
 * Lets the user pick people from a department tree loaded by ChoosePersonByDeptViewModel and
 * returns them as JSON to the screen that started it. initParam reads the intent extras. initView
 * wires up the search box, the group checkboxes, the tree adapter and the submit button. initData
 * observes the view model and then triggers the first load. Checked person nodes collect in
 * nodeList, and after each tap in the tree selectRyLsit is rebuilt from it. setSelectText renders
 * selectRyLsit into tv_select, and submit serializes its "RY" entries with Gson before finishing
 * with RESULT_OK.
 */
package com.cn.talrovo.chinafree.ui.tool

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.cn.talrovo.chinafree.R
import com.cn.talrovo.chinafree.adapter.DeptAndPersonTreeRecyclerAdapter
import com.cn.talrovo.chinafree.utils.SoftKeyboardUtil
import com.google.gson.Gson
import com.haoge.easyandroid.easy.EasyToast
import com.lxj.xpopup.XPopup
import com.multilevel.treelist.Node
import com.vincent.abcl.library_core.base.CoreBaseActivity
import com.vincent.abcl.librarybase.utils.StatusBarUtil

import kotlinx.android.synthetic.main.activity_choose_person_by_dept.*

import org.json.JSONArray
import org.json.JSONObject

class ChoosePersonByDeptActivity : CoreBaseActivity() {

	val viewModel by viewModels<ChoosePersonByDeptViewModel>()
	private var title = ""
	private var deptId = ""
	private var type = ""
	private var selectedPerson = ""
	private var keyword = ""
	/**
	 * Flat node list from the view model's mDataList; it is cleared and refilled on every emission
	 * and handed to the adapter.
	 */
	val mList: MutableList<Node<Any, Any>> = mutableListOf()
	/**
	 * JSON beans of the chosen people. Submit and setSelectText read this list, not nodeList, so a
	 * change to nodeList reaches the result only after this list is rebuilt from it.
	 */
	val selectRyLsit = mutableListOf<JSONObject>()
	private var mAdapter: DeptAndPersonTreeRecyclerAdapter? = null

	/**
	 * Selected nodes, kept unique by id through the scan that precedes each add; the source from
	 * which selectRyLsit is rebuilt.
	 */
	private val nodeList = arrayListOf<Node<Any, Any>>()

	private var intentFlag = "add"

	private var isMultipleChoice = true

	/**
	 * Passed to the adapter both at construction and on every addDataAll reload.
	 */
	private var defaultExpandLevel=1


	private var isShowChoice=true
	private var isShowChat=true
	private var isShowPhone=true

	override fun initContentView(savedInstanceState: Bundle?): Int {
		return R.layout.activity_choose_person_by_dept
	}

	override fun initParam() {
		super.initParam()
		// Missing extras fall back to empty strings; an empty selectedPerson skips the
		// pre-selection pass in initData.
		title = intent.getStringExtra("title") ?: ""
		deptId = intent.getStringExtra("deptId") ?: ""
		type = intent?.getStringExtra("type") ?: ""
		// Expected to be JSON array text whose objects carry at least id and name, parsed in the
		// mDataList observer.
		selectedPerson = intent?.getStringExtra("selectedPerson") ?: ""
		intentFlag = intent.getStringExtra("intentFlag") ?: "add"
		// When false, onChecked clears nodeList before applying each tap, so only the nodes from
		// the latest tap remain selected.
		isMultipleChoice = intent.getBooleanExtra("isMultipleChoice", true)
		defaultExpandLevel = intent.getIntExtra("defaultExpandLevel", 1)
		isShowChoice = intent.getBooleanExtra("isShowChoice", true)
		isShowChat = intent.getBooleanExtra("isShowChat", false)
		isShowPhone = intent.getBooleanExtra("isShowPhone", false)
	}


	override fun initView() {
		title_toolbar.title = ""
		setSupportActionBar(title_toolbar)
//把我们新建立的Toolar设置为actionBar
		title_toolbar.setNavigationOnClickListener { finish() }
		StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.main_color), 0)
		tvTitle.text = title
		// Only IME_ACTION_SEARCH is consumed; any other editor action returns false so the system
		// handles it.
		et_search.setOnEditorActionListener { textView, i, keyEvent ->
			when (i) {
				EditorInfo.IME_ACTION_SEARCH -> {
					SoftKeyboardUtil.hideInput(this)
					keyword = et_search.text.toString()
					refreshData()
					return@setOnEditorActionListener true
				}
			}
			false
		}
		// Emptying keyword before refreshData reloads the tree without a filter.
		iv_clear.setOnClickListener {
			SoftKeyboardUtil.hideInput(this)
			keyword = ""
			et_search.setText(keyword)
			refreshData()
		}

		btn_search.setOnClickListener {
			SoftKeyboardUtil.hideInput(this)
			keyword = et_search.text.toString()
			refreshData()
		}

		// Looks only at the root's direct children, taking the root as allNodes[0]. For the child
		// named 党委班子, checking marks and adds just its direct children whose isleader is 1.
		// Unchecking clears all of its direct children and removes them from nodeList.
		cb_dwcy.setOnCheckedChangeListener { _, isChecked ->
			mAdapter?.allNodes?.get(0)?.let {
				for (node in it.children) {
					if ((node!!.bean as JSONObject).optString("name") == "党委班子") {
						node.setChecked(isChecked)
						for (ny in node.children) {
							if (!isChecked) {
								ny.setChecked(isChecked)
								for (i in nodeList.indices) {
									if (nodeList[i].id == ny.id) {
										nodeList.removeAt(i)
										break
									}
								}
							} else {
								if ((ny.bean as JSONObject).optInt("isleader", 0).toString() == "1") {
									ny.setChecked(isChecked)
									var isHave = false
									for (i in nodeList.indices) {
										if (nodeList[i].id == ny.id) {
											isHave = true
											break
										}
									}
									if (!isHave) {
										nodeList.add(ny)
									}
								}
							}
						}
						mAdapter?.notifyDataSetChanged()
						setSelectText()
					}
				}
			}
		}



		// Same pattern one level deeper: the 机关科室 group and each of its sub-units take isChecked
		// directly, and the isleader rule applies to the sub-units' children.
		cb_zdjg.setOnCheckedChangeListener { _, isChecked ->
			mAdapter?.allNodes?.get(0)?.children?.let {
				for (node in it) {
					if ((node!!.bean as JSONObject).optString("name") == "机关科室") {
						node.setChecked(isChecked)
						for (ny in node.children.orEmpty()) {
							ny.setChecked(isChecked)
							for (ety in ny.children.orEmpty()) {
								if (!isChecked) {
									ety.setChecked(isChecked)
									for (i in nodeList.indices) {
										if (nodeList[i].id == ety.id) {
											nodeList.removeAt(i)
											break
										}
									}
								} else {
									if ((ety.bean as JSONObject).optInt("isleader", 0).toString() == "1") {
										ety.setChecked(isChecked)
										var isHave = false
										for (i in nodeList.indices) {
											if (nodeList[i].id == ety.id) {
												isHave = true
												break
											}
										}
										if (!isHave) {
											nodeList.add(ety)
										}
									}
								}

							}
						}
						mAdapter?.notifyDataSetChanged()
						setSelectText()
					}
				}
			}
		}
		// Same two-level walk as cb_zdjg, applied to the 大队级 group.
		cb_dd.setOnCheckedChangeListener { _, isChecked ->
			mAdapter?.allNodes?.get(0)?.children?.let {
				for (node in it) {
					if ((node!!.bean as JSONObject).optString("name") == "大队级") {
						node.setChecked(isChecked)
						for (ny in node.children.orEmpty()) {
							ny.setChecked(isChecked)
							for (ety in ny.children.orEmpty()) {
								if (!isChecked) {
									ety.setChecked(isChecked)
									for (i in nodeList.indices) {
										if (nodeList[i].id == ety.id) {
											nodeList.removeAt(i)
											break
										}
									}
								} else {
									if ((ety.bean as JSONObject).optInt("isleader", 0).toString() == "1") {
										ety.setChecked(isChecked)
										var isHave = false
										for (i in nodeList.indices) {
											if (nodeList[i].id == ety.id) {
												isHave = true
												break
											}
										}
										if (!isHave) {
											nodeList.add(ety)
										}
									}
								}

							}
						}
						mAdapter?.notifyDataSetChanged()
						setSelectText()
					}
				}
			}
		}
		// Under 大队级, only sub-units whose jgxzdm equals 0903 are checked or unchecked, and the
		// isleader rule applies to their children. Every sub-unit itself still takes isChecked.
		cb_xfz.setOnCheckedChangeListener { _, isChecked ->
			mAdapter?.allNodes?.get(0)?.children?.let {
				for (node in it) {
					if ((node!!.bean as JSONObject).optString("name") == "大队级") {
						node.setChecked(isChecked)
						for (ny in node.children.orEmpty()) {
							ny.setChecked(isChecked)
							for (ety in ny.children.orEmpty()) {
								if ((ety.bean as JSONObject).optString("jgxzdm", "") == "0903") {
									ety.setChecked(isChecked)
									for (ton in ety.children.orEmpty()) {
										if (!isChecked) {
											ton.setChecked(isChecked)
											for (i in nodeList.indices) {
												if (nodeList[i].id == ton.id) {
													nodeList.removeAt(i)
													break
												}
											}
										} else {
											if ((ton.bean as JSONObject).optInt("isleader", 0).toString() == "1") {
												ton.setChecked(isChecked)
												var isHave = false
												for (i in nodeList.indices) {
													if (nodeList[i].id == ton.id) {
														isHave = true
														break
													}
												}
												if (!isHave) {
													nodeList.add(ton)
												}
											}
										}

									}
								}
							}
						}
						mAdapter?.notifyDataSetChanged()
						setSelectText()
					}
				}
			}
		}
		// Same walk as cb_xfz, but it selects sub-units whose jgxzdm equals 0905.
		cb_zzz.setOnCheckedChangeListener { _, isChecked ->
			mAdapter?.allNodes?.get(0)?.children?.let {
				for (node in it) {
					if ((node!!.bean as JSONObject).optString("name") == "大队级") {
						node.setChecked(isChecked)
						for (ny in node.children.orEmpty()) {
							ny.setChecked(isChecked)
							for (ety in ny.children.orEmpty()) {
								if ((ety.bean as JSONObject).optString("jgxzdm", "") == "0905") {
									ety.setChecked(isChecked)
									for (ton in ety.children.orEmpty()) {
										if (!isChecked) {
											ton.setChecked(isChecked)
											for (i in nodeList.indices) {
												if (nodeList[i].id == ton.id) {
													nodeList.removeAt(i)
													break
												}
											}
										} else {
											if ((ton.bean as JSONObject).optInt("isleader", 0).toString() == "1") {
												ton.setChecked(isChecked)
												var isHave = false
												for (i in nodeList.indices) {
													if (nodeList[i].id == ton.id) {
														isHave = true
														break
													}
												}
												if (!isHave) {
													nodeList.add(ton)
												}
											}
										}

									}
								}
							}
						}
						mAdapter?.notifyDataSetChanged()
						setSelectText()
					}
				}
			}
		}
		// setTsxChecked walks each first-level subtree; the adapter refresh and the label update
		// run once per child.
		cb_txs.setOnCheckedChangeListener { _, isChecked ->
			mAdapter?.allNodes?.get(0)?.children?.let {
				for (node in it) {
					setTsxChecked(isChecked, node)
					mAdapter?.notifyDataSetChanged()
					setSelectText()
				}
			}
		}

		tv_submit.setOnClickListener {
			if (selectRyLsit.size == 0) {
				EasyToast.DEFAULT.show("请选择人员")
				return@setOnClickListener
			}
			val mApp = arrayListOf<Any>()
			for (element in selectRyLsit) {
				// Only entries of type RY are exported. Each becomes a map of nine string fields,
				// and optString gives "" for any missing key.
				if (element.optString("type") == "RY")
					mApp.add(
						hashMapOf(
							"id" to element.optString("id"),
							"name" to element.optString("name"),
							"dept_id" to element.optString("dept_id"),
							"dept_name" to element.optString("dept_name"),
							"parent_id" to element.optString("parent_id"),
							"jgxzdm" to element.optString("jgxzdm"),
							"type" to element.optString("type"),
							"yddh" to element.optString("yddh"),
							"sort" to element.optString("sort")
						)
					)
			}
			// The "data" extra holds a JSON array string of those maps.
			setResult(Activity.RESULT_OK, Intent().putExtra("data", Gson().toJson(mApp)))
			finish()
		}
		// The options object passes the three visibility flags to the adapter in one JSONObject.
		mAdapter = DeptAndPersonTreeRecyclerAdapter(this, mList, defaultExpandLevel,
			JSONObject().put("isShowChoice", isShowChoice).put("isShowChat", isShowChat).put("isShowPhone",isShowPhone),
			object : DeptAndPersonTreeRecyclerAdapter.OnCheckNodeListener {
				override fun onChecked(node: Node<Any, Any>, position: Int, isChecked: Boolean) {
					if(!isMultipleChoice){
						nodeList.clear()
					}
					val bean = node.bean as JSONObject
					if (isChecked) {
						// Checking an organisation node (type "JG") adds every non-JG descendant
						// through getNodes. A person already in nodeList is not added again.
						if (bean.optString("type") == "JG") {
							getNodes(node)
						} else {
							if (nodeList.none { n -> n.id == node.id }) nodeList.add(node)
						}
					} else {
						// A person is removed by its first matching id; an organisation node
						// removes all of its non-JG descendants through removeNodes.
						if (bean.optString("type") != "JG") {
							for (i in nodeList.indices) {
								if (nodeList[i].id == node.id) {
									nodeList.removeAt(i)
									break
								}
							}
						} else {
							removeNodes(node)
						}
					}
					// Rebuilt from nodeList after every tap, so selectRyLsit follows the same
					// order in which nodes were added.
					selectRyLsit.clear()
					for (item in nodeList) {
						val element: JSONObject = item.bean as JSONObject
						selectRyLsit.add(element)
					}
					setSelectText()
				}

			}
		)

		mAdapter?.setIsMultipleChoice(isMultipleChoice)
		mAdapter?.setOnChildViewClickListener { _, _, _ ->
		}
		mAdapter?.setOnTreeNodeClickListener { node, _ ->
			val id: String = (node.bean as JSONObject).optString("jgbm")
			if (id.isNotEmpty()) {
			}
		}

		rv_list.layoutManager = LinearLayoutManager(this)
		rv_list.adapter = mAdapter

		// Both nodeList and selectRyLsit are cleared, so submit returns nothing until a new choice.
		btn_clear.setOnClickListener {
			selectedPerson = ""
			tv_select.text = "请选择人员"
			nodeList.clear()
			selectRyLsit.clear()
			refreshData()
		}

		if(viewModel.userEntity.jgxzdm=="1503"){
			ll_all_select.visibility=View.GONE
		}else{
			ll_all_select.visibility=View.GONE
		}
	}

	override fun initData() {
		super.initData()
		// A second value of 0 closes the screen; any other value only dismisses the loading popup.
		viewModel.mRequestEnd.observe(this, Observer {
			mLoading.dismiss()
			if (it.second == 0) {
				finish()
			}
		})
		// Runs on every load, search refreshes included.
		viewModel.mDataList.observe(this, Observer {
			mList.clear()
			mList.addAll(it)
			//初始化已选树
			if (selectedPerson.isNotEmpty()) {
				val array = JSONArray(selectedPerson)
				var realySelect = StringBuilder()
				for (i in 0 until array.length()) {
					if (i > 0) {
						realySelect.append(",").append(array.optJSONObject(i).optString("name"))
					} else {
						realySelect.append(array.optJSONObject(i).optString("name"))
					}
				}
				//设置勾选并统计已选人员
				nodeList.clear()
				// Checks each node in the flat list whose id matches an entry in selectedPerson.
				// Because nodeList was cleared just before, it is reset to exactly those matches
				// on every emission. The match costs nodes × entries comparisons.
				for (i in it.indices) {
					for (j in 0 until array.length()) {
						if (array.optJSONObject(j).optString("id") == it[i].id) {
							it[i].setChecked(true)
							nodeList.add(it[i])
						}
					}
				}
				// selectRyLsit is rebuilt from nodeList here, so the label shows the pre-selection.
				selectRyLsit.clear()
				for (item in nodeList) {
					selectRyLsit.add(item.bean as JSONObject)
				}
				setSelectText()
			}
			// The adapter is fed only after the pre-selection has marked nodes, so the checked
			// state is in place when rows are built.
			mAdapter?.addDataAll(mList,defaultExpandLevel)
		})

		refreshData()
	}


	// 请求数据的loading效果框
	private val mLoading by lazy {
		XPopup.Builder(this)
			.asLoading("正在请求中")
	}

	private fun refreshData() {
		// Sends the current keyword and the type extra; results arrive through mDataList.
		viewModel.getJgxx(keyword, type)
	}

	private fun setSelectText(){
		// Each name is prefixed with a comma and the first comma is then dropped. For example, A
		// and B give "A,B", shown as 已选择（2）：A,B.
		val tempSelectRyList = StringBuilder()
		for (element in selectRyLsit) {
			tempSelectRyList.append(",").append(element.optString("name"))
		}
		if (tempSelectRyList.isNotEmpty()) {
			tempSelectRyList.deleteCharAt(0)
		}
		if (selectRyLsit.size > 0) {
			tv_select.text = "已选择（${selectRyLsit.size}）：$tempSelectRyList"
		} else {
			tv_select.text = "请选择人员"
		}
	}

	/**
	 * Walks down through JG nodes and adds every non-JG leaf not yet in nodeList. JG nodes with
	 * null children add nothing, and a non-JG node's own children are not visited.
	 */
	private fun getNodes(node: Node<Any, Any>) {
		if ((node.bean as JSONObject).optString("type") == "JG") {
			if (node.children != null) {
				for (nd in node.children) {
					getNodes(nd)
				}
			}
		} else {
			if (nodeList.none { n -> n.id == node.id }) nodeList.add(node)
		}
	}


	/**
	 * Mirror of getNodes: each non-JG node removes the first nodeList entry with its id and
	 * returns; JG nodes recurse into their children.
	 */
	private fun removeNodes(node: Node<Any, Any>) {
		if ((node.bean as JSONObject).optString("type") != "JG") {
			for (i in nodeList.indices) {
				if (nodeList[i].id == node.id) {
					nodeList.removeAt(i)
					return
				}
			}
		} else {
			if (node.children != null) {
				for (nd in node.children) {
					removeNodes(nd)
				}
			}
		}
	}




	/**
	 * Returns true when this node or any descendant has sftxsr 1, and false for a null node. A
	 * matching node is checked or unchecked and added to or removed from nodeList without its
	 * children being visited. A non-matching node recurses into every child and takes isChecked
	 * only if some child matched. For example, a unit holding two people, one with sftxsr 1,
	 * becomes checked together with that person, and the other person is left untouched.
	 */
	private fun setTsxChecked(isChecked: Boolean, node: Node<Any, Any>?): Boolean {
		node?.let {
			if ((it.bean as JSONObject).optInt("sftxsr", 0).toString() == "1") {
				if (isChecked) {
					it.setChecked(isChecked)
					var isHave = false
					for (i in nodeList.indices) {
						if (nodeList[i].id == it.id) {
							isHave = true
							break
						}
					}
					if (!isHave) {
						nodeList.add(it)
					}
				} else {
					it.setChecked(isChecked)
					for (i in nodeList.indices) {
						if (nodeList[i].id == it.id) {
							nodeList.removeAt(i)
							break
						}
					}
				}
				return true
			} else {
				var isHave = false
				node.children?.let { its ->
					for (n in its) {
						val result = setTsxChecked(isChecked, n)
						if (result) {
							isHave = true
						}
					}
				}
				if (isHave) {
					it.setChecked(isChecked)
				}
				return isHave
			}
		}
		return false
	}


	/**
	 * Appends only when no entry has the same id; the loop keeps scanning after a match. nodeList
	 * is not changed.
	 */
	fun addPerson(jsonObject: JSONObject) {
		var isHave = false
		for (ry in selectRyLsit) {
			if (ry.optString("id") == jsonObject.optString("id")) {
				isHave = true
			}
		}
		if (!isHave) {
			selectRyLsit.add(jsonObject)
		}
	}

	/**
	 * Rebuilds selectRyLsit without any entry whose id equals removeId, so duplicate entries go as
	 * well.
	 */
	fun removePerson(removeId: String) {
		val tempList = mutableListOf<JSONObject>()
		for (ry in selectRyLsit) {
			if (ry.optString("id") != removeId) {
				tempList.add(ry)
			}
		}
		selectRyLsit.clear()
		selectRyLsit.addAll(tempList)
	}

	/**
	 * Removes every selected entry collected by removeChildUnit; removing an id that is already
	 * gone leaves the list unchanged.
	 */
	fun removeUnit(node: Node<Any, Any>) {
		val removes = mutableListOf<JSONObject>()
		removes.addAll(removeChildUnit(node))
		for (ry in removes) {
			removePerson(ry.optString("id"))
		}
	}

	/**
	 * For each direct child, collects each selected entry whose jgbm equals the child's dept_id,
	 * recursing into that child once per match. It also collects entries whose jgbm equals the
	 * child's parent_id. The same entry can appear more than once in the result, and selectRyLsit
	 * itself is only read here.
	 */
	fun removeChildUnit(
		node: Node<Any, Any>
	): MutableList<JSONObject> {
		val tempList = mutableListOf<JSONObject>()

		node.children?.forEach { itNode ->
			val item = itNode.bean as JSONObject
			selectRyLsit.forEach { ry ->
				if (ry.optString("jgbm") == item.optString("dept_id")) {
					tempList.add(ry)
					tempList.addAll(removeChildUnit(itNode))
				} else if (ry.optString("jgbm") == item.optString("parent_id")) {
					tempList.add(ry)
				}
			}
		}
		return tempList
	}

}
