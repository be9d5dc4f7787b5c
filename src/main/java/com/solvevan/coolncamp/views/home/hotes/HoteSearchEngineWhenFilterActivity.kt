package com.solvevan.coolncamp.views.home.hotes

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.viewpager.widget.ViewPager

import com.solvevan.coolncamp.R
import com.solvevan.coolncamp.databinding.HomeHotesSearchEngineWhenFilterActivityBinding
import com.solvevan.coolncamp.util.DateHelper
import com.solvevan.coolncamp.util.toCalendar
import com.solvevan.coolncamp.util.navigation.NavigationHelper
import com.solvevan.coolncamp.views.AbstractCoolnCampActivity

import java.util.Calendar

import org.joda.time.LocalDate

/**
 * Activité permettant de spécifier le filtre "From when to when ?" du moteur de recherche des "Hote".
 */
class HoteSearchEngineWhenFilterActivity: AbstractCoolnCampActivity() {

    private lateinit var binding: HomeHotesSearchEngineWhenFilterActivityBinding

    /**
     * Mode de sélection des dates.
     *
     * Ce paramètre, transmis à cet activité lors de son démarrage, vaut une des deux possibilités suivantes :
     * * OnlyFuture=seules les dates futures peuvent être sélectionnées.
     * * Unrestricted= toutes les dates (passées et futures) sont sélectionnables).
     *
     */
    private var selectionDateMode="OnlyFuture"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding= HomeHotesSearchEngineWhenFilterActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra keeps the "OnlyFuture" default; any value other than
        // EXTRA_SELECTION_DATE_MODE_ONLY_FUTURE leaves the calendar without a selectable range.
        selectionDateMode= intent.extras?.getString(EXTRA_SELECTION_DATE_MODE)?:selectionDateMode
        if (selectionDateMode==EXTRA_SELECTION_DATE_MODE_ONLY_FUTURE) {
            // seules les dates postérieures à la date du jour pourront être sélectionnées:
            val minSelectableDate= LocalDate.now().toCalendar()
            // Only-future mode allows today up to one year ahead, e.g. from 2 May through 2 May of
            // the next year.
            val maxSelectableDate= LocalDate.now().plusYears(1).toCalendar()
            binding.calendar.setSelectableDateRange(minSelectableDate, maxSelectableDate)
        }

        if (intent.extras!=null) {
            val dateDebutStr=intent.extras?.getString(EXTRA_DATE_DEBUT)
            val dateDebut= dateDebutStr?.let{DateHelper.parseLocalDate(it)}
            val dateFinStr=intent.extras?.getString(EXTRA_DATE_FIN)
            val dateFin=dateFinStr?.let{DateHelper.parseLocalDate(it)}
            // A preselection is applied only when both dates parse; a single date is ignored.
            if (dateDebut!=null && dateFin!=null) {
                // s'il y a une sélection préalablement fournie, alors on la positionne sur le calendrier:
                binding.calendar.setSelectedDateRange(dateDebut.toCalendar(), dateFin.toCalendar())
                // Scrolls the pager to the month of the start date so the preselection is visible.
                setCurrentMonth(dateDebut.toCalendar())
            }
        }

        initAppBar()
        initUI()
    }

    /**
     * Configure le mois correspondant à la 'cal' dans le calendrier.
     */
    private fun setCurrentMonth(cal: Calendar?) {
        val pager= findViewById<ViewPager>(R.id.vpCalendar)

        // The month list must match the pager's pages: 60 months starting TOTAL_ALLOWED_MONTHS
        // (30) before the current month, so index 30 is this month and the last index is 29 months
        // ahead.
        val MONTH_COUNT=60
        val calendars = mutableListOf<Calendar>()
        calendars.clear()
        val cursorCal = Calendar.getInstance().clone() as Calendar
        cursorCal.add(Calendar.MONTH, -TOTAL_ALLOWED_MONTHS) // on commence par décaler le calendrier de TOTAL_ALLOWED_MONTHS mois dans le passé

        for (i in 0..MONTH_COUNT-1) {
            calendars.add(cursorCal.clone() as Calendar)
            cursorCal.add(Calendar.MONTH, 1) // next month
        }

        cal?.let{
            for (i in 0..calendars.size-1) {
                val calMonth= calendars[i]
                // Compares month and year only; a date outside the 60-month window leaves the
                // pager where it is.
                if (calMonth.get(Calendar.MONTH)==cal.get(Calendar.MONTH) && calMonth.get(Calendar.YEAR)==cal.get(Calendar.YEAR)) {
                    pager.currentItem=i
                    return
                }
            }
        }
    }

    private fun initUI() {
        binding.resetButton.setOnClickListener {
            handleResetPressed()
        }

        binding.okButton.setOnClickListener {
            handleOkPressed()
        }
    }

    private fun handleResetPressed() {
        binding.calendar.resetAllSelectedViews()
    }

    private fun handleOkPressed() {
        var dateDebut: LocalDate?=null
        var dateFin: LocalDate?=null
        val startCal: Calendar?=binding.calendar.startDate
        // With no selection, or only a start date, the matching extras are simply absent from the
        // result.
        if (startCal!=null) {
            dateDebut= LocalDate(startCal.time)
        }
        val endCal: Calendar?=binding.calendar.endDate
        if (endCal!=null) {
            dateFin= LocalDate(endCal.time)
        }

        val bundle = Bundle()
        // Dates go back in the same ISO form that onCreate parses with DateHelper.parseLocalDate.
        dateDebut?.let{bundle.putString(EXTRA_DATE_DEBUT, DateHelper.formatDateIso(it))}
        dateFin?.let{bundle.putString(EXTRA_DATE_FIN, DateHelper.formatDateIso(it))}

        val intent=Intent()
        intent.putExtras(bundle)

        // The result must be set before leaving, otherwise the caller receives no dates.
        setResult(RESULT_OK, intent)
        onBackPressedDispatcher.onBackPressed()
    }

    companion object {

        /**
         * Paramètre en input désignant le mode de sélection d'une date : "depuis aujourd'hui et au delà", "sans restriction-passé, présent, futur".
         */
        const val EXTRA_SELECTION_DATE_MODE="selectionDateMode"

        /**
         * Valeur possible du paramètre EXTRA_SELECTION_DATE_MODE=Seules les dates postérieures à la date du jour sont sélectionnables.
         */
        const val EXTRA_SELECTION_DATE_MODE_ONLY_FUTURE="OnlyFuture"

        /**
         * Valeur possible du paramètre EXTRA_SELECTION_DATE_MODE=Aucune restriction concernant la sélection d'une date : le passé-présent-futur sont sélectionnables.
         */
        const val EXTRA_SELECTION_DATE_MODE_UNRESTRICTED="Unrestricted"

        /**
         * Paramètre passé en entrée de cette activité correspondant à la date choisie par l'utilisateur pour commencer son séjour.
         */
        const val EXTRA_DATE_DEBUT="dateDebut"

        /**
         * Paramètre passé en entrée de cette activité correspondant à la date choisie par l'utilisateur pour terminer son séjour.
         */
        const val EXTRA_DATE_FIN="dateFin"

        /**
         * Nombre de mois, avant le mois courant, par lequel commence la liste des mois du calendrier.
         */
        const val TOTAL_ALLOWED_MONTHS= 30

        /**
         * Démarrage en pop-up-callback de cette activité.
         * @param activity: activité ayant déclenchée le démarrage de l'activité
         * @param launcher: ActivityResultLauncher attaché au démarrage de l'activité et permettant de traiter le résultat de retour de l'activité
         * @param debut: date choisie par l'utilisateur pour commencer son séjour concerné par la recherche
         * @param fin: date choisie par l'utilisateur pour finir son séjour concerné par la recherche
         * @param selectionDateMode (optionnel): indique si les dates sélectionnables sont les dates uniquement futures (EXTRA_SELECTION_DATE_MODE_ONLY_FUTURE) ou bien toutes les dates (i.e. passé-présent-futur) (EXTRA_SELECTION_DATE_MODE_UNRESTRICTED)
         */
        fun slideStartHoteSearchEngineWhenFilterActivityForResult(activity: Activity, launcher: ActivityResultLauncher<Intent>, debut: LocalDate?, fin: LocalDate?, selectionDateMode: String = EXTRA_SELECTION_DATE_MODE_ONLY_FUTURE) {
            // Null dates are left out of the bundle, so the activity opens with no preselection.
            val bundle= Bundle()
            if (debut!=null) {
                bundle.putString(HoteSearchEngineWhenFilterActivity.EXTRA_DATE_DEBUT, DateHelper.formatDateIso(debut))
            }
            if (fin!=null) {
                bundle.putString(HoteSearchEngineWhenFilterActivity.EXTRA_DATE_FIN, DateHelper.formatDateIso(fin))
            }
            bundle.putString(HoteSearchEngineWhenFilterActivity.EXTRA_SELECTION_DATE_MODE, selectionDateMode)
            NavigationHelper.slideStartActivityForResult(activity, HoteSearchEngineWhenFilterActivity::class.java, launcher, bundle)
        }

    }
}
