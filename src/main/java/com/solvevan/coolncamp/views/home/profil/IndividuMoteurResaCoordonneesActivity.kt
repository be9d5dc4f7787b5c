/*
 * Screen that lets the user create or edit a person's last name, first name and birth date, then
 * saves it through ProfilViewModel. onCreate decodes an optional JSON extra: if one is present the
 * screen is in edit mode and the fields are prefilled; otherwise it creates a new entry. The save
 * button validates the fields, builds a payload and calls add or update. Events from the view
 * model toggle the loader and either finish with RESULT_OK or pass errors to the inherited
 * handlers. Leaving with back always returns RESULT_CANCELED.
 */
package com.solvevan.coolncamp.views.home.profil

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.DatePicker
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import com.solvevan.coolncamp.CoolnCampApplication
import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.data.IndividuMoteurResa
import com.solvevan.coolncamp.databinding.IndividuMoteurResaCoordonneesActivityBinding
import com.solvevan.coolncamp.mvvm.HttpErrorWhilePending
import com.solvevan.coolncamp.mvvm.NetworkErrorWhilePending
import com.solvevan.coolncamp.mvvm.Pending
import com.solvevan.coolncamp.services.CoolnCampService
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.JsonHelper
import com.solvevan.coolncamp.util.ext.closeSoftwareKeyboard
import com.solvevan.coolncamp.util.ext.getDatePickerDialogSpinner
import com.solvevan.coolncamp.util.ext.showLoader
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.IndividuMoteurResaCreated
import com.solvevan.coolncamp.views.home.profil.ProfilViewModel.IndividuMoteurResaUpdated
import org.joda.time.LocalDate
import org.koin.androidx.viewmodel.ext.android.viewModel

class IndividuMoteurResaCoordonneesActivity : AbstractCoolnCampActivity() {

    private val viewModel: ProfilViewModel by viewModel()

    private lateinit var binding: IndividuMoteurResaCoordonneesActivityBinding

    /**
     * The date actually sent on save; the text field only displays it. It stays null until the
     * picker sets it or displayUI copies it from the loaded person.
     */
    private var currentDateDeNaissance: LocalDate? = null

    /**
     * Null means creation mode (see isCreation); otherwise it is the decoded person being edited.
     */
    private var individuMoteurResa: IndividuMoteurResa? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this activity as lifecycle owner, so back always ends the screen through
        // onBackPressedCallback with RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedCallback()
            }
        })

        // With no extras at all, the user is sent home and the layout is never inflated.
        if (intent.extras != null) {
            val individuJSON = intent.extras?.getString(EXTRA_INDIVIDU_JSON)
            if (individuJSON != null) {
                // Malformed JSON makes Moshi throw, and a JSON null fails the non-null assertion,
                // so a bad extra crashes the screen.
                individuMoteurResa =
                    JsonHelper.moshi.adapter(IndividuMoteurResa::class.java).fromJson(individuJSON)!!
            }
            // initUI must run first: it creates the binding that the observer and displayUI use.
            initUI()
            initAppBar()
            initViewModel()
            displayUI()
        } else {
            CoolnCampApplication.goToHome()
        }
    }

    private fun initViewModel() {
        // Pending hides the form behind the loader. Both success events restore the form and
        // finish with RESULT_OK. HTTP and network errors restore the form and delegate to
        // handleHttpError with the status code or to handleNetworkError. Any other event is
        // ignored.
        viewModel.events.observe(this) { event ->
            when (event) {
                is Pending -> showLoader(
                    true,
                    binding.individuCoordonneesLayout,
                    binding.includeLoaderLayout.loaderLayout
                )

                is IndividuMoteurResaCreated -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleFinish()
                }

                is IndividuMoteurResaUpdated -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleFinish()
                }

                is HttpErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleHttpError(event.code)
                }

                is NetworkErrorWhilePending -> {
                    showLoader(
                        false,
                        binding.individuCoordonneesLayout,
                        binding.includeLoaderLayout.loaderLayout
                    )
                    handleNetworkError()
                }

                else -> {
                    Unit
                }
            }
        }
    }

    private fun initUI() {
        binding = IndividuMoteurResaCoordonneesActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.individuCoordonneesEnregistrerButton.setOnClickListener { attemptUpdate() }
        binding.individuCoordonneesDateDeNaissance.setOnClickListener { handleInputDateNaissance() }
    }

    private fun handleInputDateNaissance() {
        // With no date chosen yet, the picker opens on 1 January twenty years back; if today falls
        // in year Y, it starts at Y−20.
        val dateTime =
            currentDateDeNaissance ?: LocalDate.now().minusYears(20)
                .withDayOfMonth(1).withMonthOfYear(1)

        val listener =
            DatePickerDialog.OnDateSetListener { _: DatePicker?, year: Int, month: Int, day: Int ->
                // DatePicker months are zero-based
                currentDateDeNaissance = LocalDate(year, month + 1, day)
                binding.individuCoordonneesDateDeNaissance.setText(
                    DateHelper.formatDate(
                        currentDateDeNaissance!!
                    )
                )
            }

        val datePickerDialog = getDatePickerDialogSpinner(this, listener, dateTime)
        // Blocks future days using midnight today in milliseconds. Today itself can still be
        // picked, but attemptUpdate rejects it.
        datePickerDialog.datePicker.maxDate = LocalDate.now().toDate().time

        // Showing a dialog on an activity that is finishing would fail, so the picker is skipped
        // then.
        if (!isFinishing) {
            datePickerDialog.show()
        }
    }

    private fun displayUI() {
        individuMoteurResa?.let {
            binding.individuCoordonneesNom.setText(it.nom)
            binding.individuCoordonneesPrenom.setText(it.prenom)
            // Setting both the text and currentDateDeNaissance lets an edit be saved without
            // reopening the picker.
            val dateDeNaissance = it.dateNaissanceFormatted
            if (dateDeNaissance != null) {
                binding.individuCoordonneesDateDeNaissance.setText(
                    DateHelper.formatDate(
                        dateDeNaissance
                    )
                )
                currentDateDeNaissance = dateDeNaissance
            }
        }
    }

    /**
     * The checks run in the order date, first name, last name. Each failing check sets its own
     * error, and focusView is overwritten each time, so the last failing check gets focus: last
     * name if empty, else first name, else date.
     */
    private fun attemptUpdate() {
        var cancel = false
        var focusView: View? = null
        val nom: String = binding.individuCoordonneesNom.text.toString()
        val prenom: String = binding.individuCoordonneesPrenom.text.toString()
        val rawDateDeNaissance: String =
            binding.individuCoordonneesDateDeNaissance.text.toString()

        // Both the stored date and the visible text must be present; either one alone counts as a
        // missing required field.
        if (currentDateDeNaissance == null || rawDateDeNaissance.isEmpty()) {
            binding.individuCoordonneesDateDeNaissanceLayout.error =
                getString(R.string.error_champ_obligatoire)
            cancel = true
            focusView = binding.individuCoordonneesDateDeNaissanceLayout
        } else {
            // Future dates and today's date both get the same error, so the latest accepted birth
            // date is yesterday.
            if (currentDateDeNaissance!!.isAfter(LocalDate.now())) {
                binding.individuCoordonneesDateDeNaissanceLayout.error =
                    getString(R.string.error_date_dans_le_futur)
                cancel = true
                focusView = binding.individuCoordonneesDateDeNaissanceLayout
            } else if (currentDateDeNaissance!!.isEqual(LocalDate.now())) {
                binding.individuCoordonneesDateDeNaissanceLayout.error =
                    R.string.error_date_dans_le_futur.let { getString(it) }
                cancel = true
                focusView = binding.individuCoordonneesDateDeNaissanceLayout
            }
        }

        if (prenom.isEmpty()) {
            binding.individuCoordonneesPrenomLayout.error =
                getString(R.string.error_champ_obligatoire)
            cancel = true
            focusView = binding.individuCoordonneesPrenomLayout
        }

        if (nom.isEmpty()) {
            binding.individuCoordonneesNomLayout.error = getString(R.string.error_champ_obligatoire)
            cancel = true
            focusView = binding.individuCoordonneesNomLayout
        }

        if (cancel) {
            focusView?.requestFocus()
        } else {
            binding.individuCoordonneesNom.closeSoftwareKeyboard()
            binding.individuCoordonneesPrenom.closeSoftwareKeyboard()
            // Joda's LocalDate.toString gives the ISO form; for example year 1990, month 3, day 5
            // is sent as 1990-03-05.
            val individuMoteurResaPayload = CoolnCampService.IndividuMoteurResaPayload(
                nom,
                prenom,
                currentDateDeNaissance.toString()
            )
            if (isCreation()) {
                viewModel.addIndividuMoteurResa(individuMoteurResaPayload)
            } else {
                // An update needs the person's id. When id is null, no request is made and the
                // screen stays open.
                individuMoteurResa?.id?.let { viewModel.updateIndividuMoteurResa(it, individuMoteurResaPayload) }
            }
        }
    }

    /**
     * Returns the launching intent unchanged with RESULT_CANCELED, so the caller can tell that
     * nothing was saved.
     */
    fun onBackPressedCallback() {
        setResult(RESULT_CANCELED, intent)
        finish()
    }

    private fun handleFinish() {
        // Only the result code signals success. The intent passed back is the one received and
        // carries no new data.
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun isCreation(): Boolean {
        return individuMoteurResa == null
    }

    companion object {

        val TAG: String = IndividuMoteurResaCoordonneesActivity::class.java.simpleName

        /**
         * The key must match between the launcher below and onCreate, which reads it.
         */
        const val EXTRA_INDIVIDU_JSON = "individuJSON"

        /**
         * Passing a null person leaves the bundle empty, which onCreate treats as creation mode.
         * Otherwise the person is serialized to JSON and the screen opens in edit mode.
         */
        fun slideStartActiviteIndividuMoteurResaCoordonneesActivityForResult(
            activity: Activity, individu: IndividuMoteurResa?, launcher: ActivityResultLauncher<Intent>
        ) {
            val bundle = Bundle()
            if (individu != null) {
                bundle.putString(EXTRA_INDIVIDU_JSON, JsonHelper.toJson(individu))

            }
            NavigationHelper.slideStartActivityForResult(
                activity,
                IndividuMoteurResaCoordonneesActivity::class.java,
                launcher,
                bundle
            )
        }

    }
}
